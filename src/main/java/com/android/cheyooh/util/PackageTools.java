/*
 * Reports whether a particular app is installed. It scans every installed application for one
 * fixed package name or its suffixed variants. For each matching package, it hashes every signing
 * certificate with MD5 and compares the lowercase hex digest with SAFE_MD5. The first matching
 * signature returns true. A package that disappears between the scan and the lookup is skipped. If
 * nothing matches, the result is false.
 */
package com.android.cheyooh.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public class PackageTools {

    public static boolean isMobileSafeInstalled(Context context) {
        boolean safeInstalled = false;
        List<ApplicationInfo> apps = context.getPackageManager()
                .getInstalledApplications(0);
        for (ApplicationInfo app : apps) {
            boolean isMobileSafePackage = false;
            String pkgName = app.packageName;
            if (pkgName.equals("com.qihoo360.mobilesafe")) {
                isMobileSafePackage = true;
            } else if (pkgName.startsWith("com.qihoo360.mobilesafe_")) {
                if (!(pkgName.equals("com.qihoo360.mobilesafe_mobilepad") || pkgName
                        .equals("com.qihoo360.mobilesafe_tv"))) {
                    isMobileSafePackage = true;
                }
            }
            if (isMobileSafePackage) {
                try {
                    PackageInfo pi = context.getPackageManager()
                            .getPackageInfo(pkgName,
                                    PackageManager.GET_SIGNATURES);
                    if (pi != null) {
                        if (pi.signatures != null && pi.signatures.length > 0) {
                            for (Signature s : pi.signatures) {
                                String codedSig = getMD5(s.toByteArray());
                                // bytesToHexString always emits lowercase, and the
                                // case-insensitive compare also accepts a digest in either case.
                                if (SAFE_MD5.equalsIgnoreCase(codedSig)) {
                                    return true;
                                }
                            }
                        }
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    // ignore
                }
            }
        }
        return safeInstalled;
    }

    private static String bytesToHexString(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        String tb = "0123456789abcdef";
        StringBuilder ret = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            // The shift comes before the mask so that sign extension of negative bytes is masked
            // away. For example, byte -93 gives (-93 >> 4) & 0xf = 10, which is 'a', and -93 & 0xf
            // = 3, which is '3'.
            ret.append(tb.charAt((bytes[i] >> 4) & 0xf));
            ret.append(tb.charAt(bytes[i] & 0xf));
        }
        return ret.toString();
    }

    private static byte[] MD5(byte[] input) {
        MessageDigest md;
        byte[] output = null;
        try {
            md = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            md = null;
            e.printStackTrace();
        }
        // Without MD5 the digest is null, bytesToHexString returns null, and
        // equalsIgnoreCase(null) is false, so no signature matches.
        if (md != null) {
            md.update(input);
            output = md.digest();
        }
        return output;
    }

    private static String getMD5(byte[] input) {
        return bytesToHexString(MD5(input));
    }

    /**
     * The expected MD5 hex digest of a signing certificate.
     */
    static final String SAFE_MD5 = "dc6dbd6e49682a57a8b82889043b93a8".toLowerCase();

}
