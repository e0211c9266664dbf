package com.google.android.gms.internal.measurement;

import android.text.TextUtils;
import android.util.Base64;

import java.io.IOException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/** The app's purchase-signature check: the store's RSA signature over the purchase JSON. */
public final class w1 {
    private w1() {
    }

    /**
     * Whether signature is the store's SHA1withRSA signature of signedData under base64Key (the
     * licence key resource). False when any of them is empty or the signature does not verify.
     *
     * @throws IOException when the key is not a Base64 X.509 RSA public key
     */
    public static boolean v(String base64Key, String signedData, String signature) throws IOException {
        if (TextUtils.isEmpty(base64Key) || TextUtils.isEmpty(signedData) || TextUtils.isEmpty(signature)) {
            return false;
        }
        PublicKey key;
        try {
            key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(base64Key, Base64.DEFAULT)));
        } catch (Exception e) {
            throw new IOException("Invalid key specification: " + e);
        }
        try {
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            verifier.update(signedData.getBytes());
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (Exception e) {
            return false;
        }
    }
}
