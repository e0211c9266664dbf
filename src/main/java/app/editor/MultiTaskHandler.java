package app.editor;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Log;

import lorritix.web_development.CodeEdit;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.database.DatabaseRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import builders.RecordBuilder;
import components.InstanceFactory;
import components.LazyValue;
import container.ComponentSource;
import encoders.ValueTransform;
import executors.InlineExecutor;
import json.JsonSupport;
import listeners.FailureListener;
import platform.VersionEntry;
import platform.VersionRegistry;
import platform.VersionSummary;
import priority.PriorityMapping;
import reports.ReportData;
import scheduling.SchedulingFunction;
import sessionencoding.SessionEncoding;
import sessionevents.SessionEvent;
import storage.StorageCallback;
import storage.StorageFunction;
import subscriptions.Subscription;
import subscriptions.SubscriptionListener;
import tasks.PendingTask;
import tasks.TaskCallback;
import tasks.TaskContinuation;
import transport.ContextFactory;

/**
 * One object stands in for many single-method interfaces. kind picks the branch in each method,
 * and any kind not listed falls to that method's default.
 */
public final class MultiTaskHandler implements TaskCallback,StorageFunction,InstanceFactory,StorageCallback,SchedulingFunction,ValueTransform,TaskContinuation,FailureListener,SubscriptionListener {

	public final int kind;
	public MultiTaskHandler(int i){
		this.kind=i;
	}
    private void discardFlow(PendingTask task){}
	@Override
	public void onFailure(Exception exception){}
	@Override
	public Object apply(Object obj){
		// Kind 1 expects a ReportData and returns UTF-8 JSON bytes. Kind 6 expects a
		// SQLiteDatabase. Every other kind casts obj to SessionEvent, so a mismatched argument
		// throws ClassCastException.
		switch(this.kind){
			case 1:
	return JsonSupport.encoder.encode( (ReportData) obj).getBytes(Charset.forName("UTF-8"));
				case 6:
                // The join keeps only contexts that have at least one event, and DISTINCT returns
                // each such context once however many events it has. Column 0 (_id) is selected
                // but never read.
                final Cursor cursor = ((SQLiteDatabase) obj).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                try {
                    ArrayList arrayList = new ArrayList();
                    while (cursor.moveToNext()) {
                        RecordBuilder builder = ContextFactory.newBuilder();
                        builder.setBackendName(cursor.getString(1));
                        builder.priority = PriorityMapping.fromValue(cursor.getInt(2));
                        final String string = cursor.getString(3);
                        // Extras are stored as Base64 text and decoded with flags 0. A NULL column
                        // stays null rather than becoming an empty array.
                        builder.extras = string == null ? null : Base64.decode(string, 0);
                        arrayList.add(builder.build());
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
			default:
				final RecordBuilder mappingSchema = SessionEncoding.encoder;
                final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    mappingSchema.encode((SessionEvent) obj, byteArrayOutputStream);
                } catch (IOException unused) {
                }
                return byteArrayOutputStream.toByteArray();
		}
	}

	@Override
	public void onSubscribed(Subscription subscription){}
	@Override
	public Object createComponent(ComponentSource source){
		// Any kind not listed here, for example 0 or 27, gets FirebaseSessionsRegistrar.a.
		switch(this.kind){
		case 2:
			return DatabaseRegistrar.a(source);
			case 8:
				return TransportRegistrar.c(source);
			case 9:
				return TransportRegistrar.b(source);
			case 10:
				return TransportRegistrar.a(source);
			case 12:
				return FirebaseInstallationsRegistrar.a(source);
			case 21:
				Set<VersionEntry> set = source.getAll(VersionEntry.class);
                VersionRegistry instance = VersionRegistry.instance;
                if (instance == null) {
                    // The instance is read again under the lock, so two threads racing past the
                    // first null check still construct only one VersionRegistry.
                    synchronized (VersionRegistry.class) {
                        instance = VersionRegistry.instance;
                        if (instance == null) {
                            instance = new VersionRegistry(0);
                            VersionRegistry.instance = instance;
                        }
                    }
                }
                return new VersionSummary(set, instance);
			case 23:
				return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
			case 24:
				return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
			case 25:
				return (ScheduledExecutorService)ExecutorsRegistrar.b.get();
			case 26:
				LazyValue scheduler = ExecutorsRegistrar.a;
				return InlineExecutor.INSTANCE;
			case 28:return FirebaseSessionsRegistrar.b(source);
			default:	return FirebaseSessionsRegistrar.a(source);
		}
	}

	@Override
	public Object getResultCode(PendingTask task){
		// Only kind 17 yields 403; every other kind yields -1, boxed as an Integer.
		switch(this.kind){
			case 17:
			return 403;
			default:
			return -1;
		}
	}

	@Override
	public void onFlowFinished(PendingTask task){
		// Kind 0 does nothing; every other kind logs at error level.
		switch(this.kind){
			case 0:
			break;
			default:
			String codeText = CodeEdit.codeText;
			Log.e("flow is finished","flow is finished");
		}
	}
}
