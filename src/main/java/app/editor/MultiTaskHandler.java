/*
 * Implements several Google Task and data-transport callback interfaces in one class, with the
 * kind number choosing what each callback does. apply with kind 6 lists the transport contexts
 * that have stored events, and then returns 403 for kind 17 and -1 otherwise. onComplete logs a
 * message for every kind except 0, and onFailure ignores the exception.
 */
package app.editor;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Log;

import java.util.ArrayList;

import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.util.PriorityMapping;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

public final class MultiTaskHandler implements OnCompleteListener,Transformer,Continuation,OnFailureListener {

	public final int kind;
	public MultiTaskHandler(int i){
		this.kind=i;
	}
    private void discardFlow(Task task){}
	@Override
	public void onFailure(Exception exception){}
	@Override
	public Object apply(Object obj){
		// Kind 6 expects a SQLiteDatabase; other kinds have no transform here.
		switch(this.kind){
				case 6:
                // The join with events plus DISTINCT keeps only contexts that have at least one
                // event, each listed once.
                final Cursor cursor = ((SQLiteDatabase) obj).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                try {
                    ArrayList arrayList = new ArrayList();
                    while (cursor.moveToNext()) {
                        TransportContext.Builder builder = TransportContext.builder();
                        // Columns are read by position in the SELECT list: 1 is the name, 2 the
                        // priority and 3 the extras. Column 0, the id, is not read.
                        builder.setBackendName(cursor.getString(1));
                        builder.setPriority(PriorityMapping.valueOf(cursor.getInt(2)));
                        final String string = cursor.getString(3);
                        // Extras are stored as Base64 text. A null column stays null instead of
                        // being decoded.
                        builder.setExtras(string == null ? null : Base64.decode(string, 0));
                        arrayList.add(builder.build());
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
			default:
				return null;
		}
	}

	@Override
	public Object then(Task task){
		switch(this.kind){
			case 17:
			return 403;
			default:
			return -1;
		}
	}

	@Override
	public void onComplete(Task task){
		switch(this.kind){
			case 0:
			break;
			default:
			Log.e("flow is finished","flow is finished");
		}
	}
}
