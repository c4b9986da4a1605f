/*
 * Reads the package's signing certificates through the package manager and hashes each one with
 * the SHA digest. Each hash is written to the error log in Base64. Every failure, from an unknown
 * package name to a missing algorithm, is logged and swallowed, so no Exception escapes the call.
 */
package com.fenrazo.activity;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;
import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class KeyHashUtil {
    // Logs the Base64 SHA hash of each signing certificate of the package
    public static void printKeyHashes(Activity appObject, String packageName) {
        try {
            // GET_SIGNATURES fills packageInfo.signatures.
            PackageInfo packageInfo = appObject.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            Log.e("======pacekageName", packageName);
            for (Signature signature : packageInfo.signatures) {
                // A new digest is made for each signature, so each hash covers exactly one
                // certificate.
                MessageDigest messageDigest = MessageDigest.getInstance("SHA");
                messageDigest.update(signature.toByteArray());
                // Base64.DEFAULT output ends with a newline.
                Log.e("========hash key", "hashkey:" + new String(Base64.encode(messageDigest.digest(), Base64.DEFAULT)));
            }
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
            Log.e("name not found", nameNotFoundException.toString());
        } catch (NoSuchAlgorithmException noSuchAlgorithmException) {
            Log.e("no such an algorithm", noSuchAlgorithmException.toString());
        } catch (Exception exception) {
            Log.e("exception", exception.toString());
        }
    }
}
