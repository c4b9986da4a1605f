/*
 * Static helpers with no state of their own except one shared Random. Money text goes through
 * formatCompact, which picks a unit and leaves the decimal to scaled, or through groupDigits for
 * the full figure. loadRemoteDrawable is the only call that blocks on the network; the bitmap
 * helpers each draw into a new ARGB_8888 bitmap.
 */
package com.k2.vmg.fenrazo;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Random;

/**
 * Helpers shared by the screens: money texts, sizes, avatar bitmaps, game names, random numbers
 * and the login password transform.
 */
public class AppUtils {
	/**
	 * Seeded once at class load and shared by randomInRange and randomChance.
	 */
	private static final Random random = new Random();

	/**
	 * Money in short form: below 1000 as is, then K, M and B with at most one decimal, cut (not
	 * rounded) so a balance never shows more than it is: 1500 gives "1.5K", 2000000 "2M".
	 */
	public static String formatCompact(long value) {
		// Negatives reuse the positive form: -1500 gives "-1.5K".
		if (value < 0) {
			return "-" + formatCompact(-value);
		}
		if (value < 1000L) {
			return String.valueOf(value);
		}
		// Each band divides by the unit below its limit, so 999999 gives "999.9K", not "1M".
		if (value < 1000000L) {
			return scaled(value, 1000L) + "K";
		}
		if (value < 1000000000L) {
			return scaled(value, 1000000L) + "M";
		}
		// No unit above B: 5000000000000 gives "5000B".
		return scaled(value, 1000000000L) + "B";
	}

	private static String scaled(long value, long unit) {
		long whole = value / unit;
		// The first digit of the remainder, cut: for 1999 and unit 1000, 999 * 10 / 1000 = 9, so
		// "1.9K".
		long tenth = value % unit * 10 / unit;
		// 1050 gives tenth 0 and so "1K", not "1.0K".
		return tenth == 0 ? String.valueOf(whole) : whole + "." + tenth;
	}

	/** formatCompact, with a "+" before a gain when plus is set (a loss always has "-"). */
	public static String formatCompactSigned(long value, boolean plus) {
		return plus && value > 0 ? "+" + formatCompact(value) : formatCompact(value);
	}

	/** formatCompact of a number given as text ("1500" gives "1.5K"). */
	public static String formatShortValue(String value) {
		// Text that is not a whole number after trimming makes parseLong throw
		// NumberFormatException.
		return formatCompact(Long.parseLong(value.trim()));
	}

	/** The full amount with its digits grouped: 1234567 gives "1.234.567". */
	public static String formatGrouped(long value) {
		return groupDigits(String.valueOf(value));
	}

	/** Puts a "." between each group of three digits of a number given as text. */
	public static String groupDigits(String number) {
		String sign = "";
		String digits = number.trim();
		if (digits.startsWith("-")) {
			sign = "-";
			digits = digits.substring(1);
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < digits.length(); i++) {
			// A dot goes before a digit when the digits left, itself included, are a multiple of
			// three: "1234567" gets one at i = 1 and at i = 4.
			if (i > 0 && (digits.length() - i) % 3 == 0) {
				sb.append('.');
			}
			sb.append(digits.charAt(i));
		}
		return sign + sb;
	}

	public static float dpToPixels(float dp, Context context) {
		// 85 dp at density 2.0 gives 170 pixels.
		return dp * context.getResources().getDisplayMetrics().density;
	}

	public static int getScreenWidth(Activity activity) {
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		return metrics.widthPixels;
	}

	/**
	 * Fetches an image over HTTP and scales it to width x height. Blocks, so it runs on a worker
	 * thread; null when the url is empty or the fetch or decode fails.
	 */
	public static Drawable loadRemoteDrawable(String url, int width, int height) {
		if (url == null || url.length() == 0) {
			return null;
		}
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			// Ten seconds each, so a stalled server frees the worker instead of blocking it
			// without end.
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			InputStream in = connection.getInputStream();
			Bitmap bitmap;
			// Closing runs even when decoding throws; that exception then reaches the outer catch.
			try {
				bitmap = BitmapFactory.decodeStream(in);
			} finally {
				in.close();
				connection.disconnect();
			}
			if (bitmap == null) {
				return null;
			}
			// A zero or negative size keeps the decoded size.
			if (width > 0 && height > 0) {
				bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
			}
			return new BitmapDrawable(Resources.getSystem(), bitmap);
		} catch (Exception e) {
			// Any failure, an HTTP error status included, ends here as null.
			e.printStackTrace();
			return null;
		}
	}

	/** The largest centred circle of the bitmap; border adds a white ring round it. */
	public static Bitmap toRoundedBitmap(Bitmap bitmap, boolean border) {
		int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
		Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		float r = size / 2f;
		// The filled circle drawn here is the mask; with SRC_IN the bitmap drawn next shows only
		// inside it, leaving the corners transparent.
		canvas.drawCircle(r, r, r, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		// Centers the crop: a 100 x 60 bitmap gives size 60, left 20, top 0.
		int left = (bitmap.getWidth() - size) / 2;
		int top = (bitmap.getHeight() - size) / 2;
		canvas.drawBitmap(bitmap, new Rect(left, top, left + size, top + size), new Rect(0, 0, size, size), paint);
		if (border) {
			Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
			ring.setStyle(Paint.Style.STROKE);
			ring.setColor(Color.WHITE);
			// A thirtieth of the size, at least 1 pixel: size 60 gives 2.
			float width = Math.max(1f, size / 30f);
			ring.setStrokeWidth(width);
			// The radius less half the stroke keeps the whole ring inside the bitmap.
			canvas.drawCircle(r, r, r - width / 2, ring);
		}
		return output;
	}

	/** The bitmap with its corners rounded (radius an eighth of the shorter side). */
	public static Bitmap roundCorners(Bitmap bitmap) {
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
		// An 80 x 40 bitmap gets radius 5.
		float radius = Math.min(bitmap.getWidth(), bitmap.getHeight()) / 8f;
		canvas.drawRoundRect(rect, radius, radius, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, 0, 0, paint);
		return output;
	}

	public static Bitmap drawableToBitmap(Drawable drawable) {
		// Returns the drawable's bitmap itself instead of drawing a new one.
		if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
			return ((BitmapDrawable) drawable).getBitmap();
		}
		// Drawables with no intrinsic size report -1, raised to 1 so createBitmap gets a valid
		// size; setBounds below leaves the drawable at this size.
		int w = Math.max(1, drawable.getIntrinsicWidth());
		int h = Math.max(1, drawable.getIntrinsicHeight());
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, w, h);
		drawable.draw(canvas);
		return bitmap;
	}

	/** The name shown for a game code; an unknown code is shown as is. */
	public static String resolveGameName(String code) {
		if (code == null) {
			return "";
		}
		// Prefixes are checked first, so "poker" followed by anything maps to the poker name.
		if (code.startsWith("xocdia")) {
			return Labels.xocDiaName;
		}
		if (code.startsWith("poker")) {
			return Labels.pokerName;
		}
		// From here only exact matches count: "bacaychuong" does not fall into "bacay".
		if (code.equals("bacay")) return Labels.baCayName;
		if (code.equals("bacaychuong")) return Labels.baCayChuongName;
		if (code.equals("bacaynew")) return Labels.baCayGaName;
		if (code.equals("caothubacay")) return Labels.baCayMasterTitle;
		if (code.equals("phom")) return Labels.phomName;
		if (code.equals("caothuphom")) return Labels.phomMasterTitle;
		if (code.equals("chan")) return Labels.chanName;
		if (code.equals("trieuphu")) return Labels.olympiaName;
		if (code.equals("tienlenmn")) return Labels.tienLenMienNamName;
		if (code.equals("solotienlenmn")) return Labels.tienLenMienNamSoloName;
		if (code.equals("tienlenmndc")) return Labels.tienLenDemLaName;
		if (code.equals("solotienlenmndc")) return Labels.tienLenDemLaSoloName;
		if (code.equals("tienlenmb")) return Labels.tienLenMienBacName;
		if (code.equals("caothutienlenmn")) return Labels.tlmnMasterTitle;
		if (code.equals("bing")) return Labels.mauBinhName;
		if (code.equals("caothubing")) return Labels.mauBinhMasterTitle;
		if (code.equals("lieng")) return Labels.liengName;
		if (code.equals("lieng9p")) return Labels.liengNinePlayerName;
		if (code.equals("caothulieng")) return Labels.liengMasterTitle;
		if (code.equals("sam")) return "Sâm";
		if (code.equals("solosam")) return "Sâm solo";
		return code;
	}

	/** A name cut to its first 10 characters plus "..." when longer. */
	public static String shortenName(String name) {
		// A 13-character name becomes its first 10 plus "...", 13 in all; null comes back as null.
		if (name == null || name.length() <= 10) {
			return name;
		}
		return name.substring(0, 10) + "...";
	}

	/** Accounts made by the quick (guest) login are named "guest...". */
	public static boolean isGuestName(String name) {
		// Case is ignored, so "Guest1" counts; isFacebookId is case-sensitive.
		return name != null && name.toLowerCase().startsWith("guest");
	}

	/** Accounts of a Facebook login are named "fb" and the Facebook id. */
	public static boolean isFacebookId(String name) {
		return name != null && name.startsWith("fb");
	}

	/** A random number from min to max, both included. */
	public static int randomInRange(int min, int max) {
		// nextInt gives 0 to max - min, shifted by min: 1 and 6 give 1 to 6; max below min makes
		// nextInt throw IllegalArgumentException.
		return min + random.nextInt(max - min + 1);
	}

	/** True with the given chance in percent. */
	public static boolean randomChance(int percent) {
		// nextInt(100) is 0 to 99: percent 0 is never true, 100 or more always.
		return random.nextInt(100) < percent;
	}

	/**
	 * The password as the login sends it: the lower-case hex MD5 of the password followed by the
	 * seed the server gave for this connection, so the plain password never goes on the wire and
	 * a captured login is useless on the next connection.
	 */
	public static String transformText(String text, int seed) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			// The seed is appended in decimal: "abc" with seed 42 hashes "abc42".
			byte[] digest = md.digest((text + seed).getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// The 0xff mask turns each signed byte into 0 to 255, so each prints as exactly
				// two hex digits, 32 in all.
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** Compares dotted versions part by part, numerically: "1.10" is above "1.9". */
	public static int compareVersions(String a, String b) {
		String[] pa = a.trim().split("\\.");
		String[] pb = b.trim().split("\\.");
		// The shorter version counts its missing parts as zeros, so "1.2" equals "1.2.0".
		int n = Math.max(pa.length, pb.length);
		for (int i = 0; i < n; i++) {
			// An empty or non-numeric part, as in "1..2", makes parseInt throw
			// NumberFormatException.
			int x = i < pa.length ? Integer.parseInt(pa[i].trim()) : 0;
			int y = i < pb.length ? Integer.parseInt(pb[i].trim()) : 0;
			if (x != y)
				return x < y ? -1 : 1;
		}
		return 0;
	}
}
