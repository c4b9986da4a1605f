package com.k2.vmg.fenrazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

/**
 * Pins the money formats shown on screens, and the seeded password transform, with fixed inputs
 * and expected strings.
 */
public class AppUtilsTest {

    @Test
    public void moneyIsShortenedWithoutOverstating() {
        assertEquals("999", AppUtils.formatCompact(999));
        assertEquals("1K", AppUtils.formatCompact(1000));
        assertEquals("1.5K", AppUtils.formatCompact(1500));
        // 1999999 becomes "1.9M", not "2M": the extra digit is cut off rather than rounded up, so
        // a short amount never shows more than the real one.
        assertEquals("1.9M", AppUtils.formatCompact(1999999));
        assertEquals("2B", AppUtils.formatCompact(2000000000L));
        assertEquals("-2.5K", AppUtils.formatCompact(-2500));
        assertEquals("1.5K", AppUtils.formatShortValue("1500"));
    }

    @Test
    public void gainsGetAPlusOnlyWhenAsked() {
        assertEquals("+2.5K", AppUtils.formatCompactSigned(2500, true));
        assertEquals("2.5K", AppUtils.formatCompactSigned(2500, false));
        assertEquals("-2.5K", AppUtils.formatCompactSigned(-2500, true));
        // Zero gets no sign even when a plus is asked for.
        assertEquals("0", AppUtils.formatCompactSigned(0, true));
    }

    @Test
    public void digitsAreGroupedByThousands() {
        // Groups use dots, three digits each counted from the right, and a minus sign stays in
        // front of the first group.
        assertEquals("1.234.567", AppUtils.formatGrouped(1234567));
        assertEquals("999", AppUtils.groupDigits("999"));
        assertEquals("-1.000", AppUtils.groupDigits("-1000"));
        assertEquals("100.000", AppUtils.groupDigits("100000"));
    }

    @Test
    public void loginPasswordIsHashedWithTheServerSeed() {
        assertEquals("5cb15455f04cdb8611a4f913bd018eea", AppUtils.transformText("secret", 42));
        assertEquals("fcf9e4e6222238825d3a10b70005d207", AppUtils.transformText("secret", 7));
        // The seed changes the result, so the same password with seeds 42 and 43 gives different
        // strings.
        assertNotEquals(AppUtils.transformText("secret", 42), AppUtils.transformText("secret", 43));
    }
}
