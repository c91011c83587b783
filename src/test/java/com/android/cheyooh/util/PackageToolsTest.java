/*
 * Checks that isMobileSafeInstalled counts a package only when both its name and the MD5 of its
 * signing certificate match. install registers a PackageInfo with a single signature in
 * Robolectric's shadow package manager. The test points SAFE_MD5 at the digest of its own
 * certificate bytes. It then installs packages whose name or certificate is off before one where
 * both match.
 */
package com.android.cheyooh.util;

import static com.android.cheyooh.StandInServerRule.context;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.math.BigInteger;
import java.security.MessageDigest;

import sun.misc.Unsafe;

@RunWith(RobolectricTestRunner.class)
public class PackageToolsTest {

	/**
	 * The name goes on both the PackageInfo and its ApplicationInfo, and the signature array holds
	 * exactly the given bytes.
	 */
	private static void install(String name, byte[] certificate) {
		PackageInfo info = new PackageInfo();
		info.packageName = name;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = name;
		info.signatures = new Signature[] {new Signature(certificate)};
		shadowOf(context().getPackageManager()).installPackage(info);
	}

	@Test
	public void mobileSafeCountsOnlyWithItsNameAndSignature() throws Exception {
		// the real certificate is not at hand, so the expected digest is pointed at a test one
		byte[] certificate = {0x30, 0x01, 0x02, (byte) 0xab};
		// Loading with initialization runs PackageTools' static initializer now, so it cannot
		// overwrite the value written below at a later point.
		Class.forName(PackageTools.class.getName(), true, PackageTools.class.getClassLoader());
		Field safe = PackageTools.class.getDeclaredField("SAFE_MD5");
		// Unsafe writes the new string straight into the static field's storage, found through its
		// static base and offset.
		Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
		theUnsafe.setAccessible(true);
		Unsafe unsafe = (Unsafe) theUnsafe.get(null);
		// The digest is written as 32 lowercase hex digits, padded with leading zeros.
		unsafe.putObject(unsafe.staticFieldBase(safe), unsafe.staticFieldOffset(safe),
				String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(certificate))));

		// The base name with other certificate bytes and the _tv name with the matching bytes both
		// leave the result false. Only the _lite name with the matching certificate turns it true.
		install("com.qihoo360.mobilesafe", new byte[] {1, 2, 3});
		install("com.qihoo360.mobilesafe_tv", certificate);
		assertFalse(PackageTools.isMobileSafeInstalled(context()));
		install("com.qihoo360.mobilesafe_lite", certificate);
		assertTrue(PackageTools.isMobileSafeInstalled(context()));
	}
}
