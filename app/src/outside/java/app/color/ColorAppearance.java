/*
 * Converts colors between packed ARGB integers and CAM16 appearance values. fromArgb runs the
 * forward model under SharedFlowSlots.DEFAULT: it linearizes sRGB through ColorMath, moves to XYZ
 * and then cone space, applies adaptation and compression, and derives hue, J and C. fromJch fills
 * the same value set straight from a given J, C and hue under the same default conditions. toArgb
 * runs the inverse under whatever conditions the caller passes and hands the resulting XYZ to
 * ColorConverter.fromXyz.
 */
package app.color;

import app.colorspace.ColorConverter;

import android.graphics.Color;

public final class ColorAppearance {
    public final float hue;
    public final float chroma;
    public final float lightness;
    public final float brightness;
    public final float colorfulness;
    public final float saturation;

    public ColorAppearance(float hue, float chroma, float lightness, float brightness, float colorfulness, float saturation) {
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.brightness = brightness;
        this.colorfulness = colorfulness;
        this.saturation = saturation;
    }

    public static ColorAppearance fromArgb(int argb) {
        SharedFlowSlots vc = SharedFlowSlots.DEFAULT;
        float r = ColorMath.linearize(Color.red(argb));
        float g = ColorMath.linearize(Color.green(argb));
        float b = ColorMath.linearize(Color.blue(argb));
        float[][] rgb = ColorMath.linearToXyz;
        float x = rgb[0][1] * g + rgb[0][0] * r + rgb[0][2] * b;
        float y = rgb[1][1] * g + rgb[1][0] * r + rgb[1][2] * b;
        float z = rgb[2][1] * g + rgb[2][0] * r + rgb[2][2] * b;
        float[][] m = ColorMath.xyzToCone;
        float ll = m[0][1] * y + m[0][0] * x + m[0][2] * z;
        float mm = m[1][1] * y + m[1][0] * x + m[1][2] * z;
        float ss = m[2][1] * y + m[2][0] * x + m[2][2] * z;
        // rgbDiscount holds one chromatic-adaptation factor per cone channel.
        float[] rgbD = vc.rgbDiscount;
        float rc = rgbD[0] * ll;
        float gc = rgbD[1] * mm;
        float bc = rgbD[2] * ss;
        float fl = vc.luminanceAdaptation;
        // Post-adaptation compression: scale by luminance adaptation, raise |value|/100 to 0.42,
        // then map x to 400·x/(x+27.13); abs and signum make negative responses mirror positive
        // ones. For x = 27.13 the response is 200.
        float rT = (float) Math.pow(fl * Math.abs(rc) / 100.0, 0.42);
        float gT = (float) Math.pow(fl * Math.abs(gc) / 100.0, 0.42);
        float bT = (float) Math.pow(fl * Math.abs(bc) / 100.0, 0.42);
        float rA = Math.signum(rc) * 400.0f * rT / (rT + 27.13f);
        float gA = Math.signum(gc) * 400.0f * gT / (gT + 27.13f);
        float bA = Math.signum(bc) * 400.0f * bT / (bT + 27.13f);
        // Opponent coordinates aLin (red–green) and bLin (yellow–blue) come from the three
        // compressed responses; t and p2 are the weighted sums the chroma and achromatic terms
        // need.
        float aLin = (float) (11.0 * rA + (-12.0) * gA + bA) / 11.0f;
        float bLin = (float) (rA + gA - 2.0 * bA) / 9.0f;
        float g20 = gA * 20.0f;
        float t = (21.0f * bA + (rA * 20.0f + g20)) / 20.0f;
        float p2 = (rA * 40.0f + g20 + bA) / 20.0f;
        // atan2 gives −180..180 degrees, which is folded into 0..360; for example −90 becomes 270.
        float hRad = (float) Math.atan2(bLin, aLin);
        float hDeg = (hRad * 180.0f) / (float) Math.PI;
        if (hDeg < 0.0f) hDeg += 360.0f;
        else if (hDeg >= 360.0f) hDeg -= 360.0f;
        float hr = (float) Math.PI * hDeg / 180.0f;
        float acWithNoise = p2 * vc.backgroundInduction;
        // J = 100·(A/adaptedWhite)^(exponent·surround), with A = p2·backgroundInduction; a color
        // whose A equals the adapted white gets J = 100.
        float j = 100.0f * (float) Math.pow(acWithNoise / vc.adaptedWhite, vc.exponent * vc.surround);
        double rootJ = Math.sqrt(j / 100.0f);
        float awPlus4 = vc.adaptedWhite + 4.0f;
        // Hues below 20.14 degrees are shifted up by 360, so 10 becomes 370; et then ranges from
        // 0.7 to 1.2 as the cosine swings between −1 and 1.
        float hGap = hDeg < 20.14 ? hDeg + 360.0f : hDeg;
        float et = 0.25f * (float) (Math.cos(hGap * Math.PI / 180.0 + 2.0) + 3.8);
        // C = alpha·sqrt(J/100), where alpha = (factor1·√(a²+b²)/(t+0.305))^0.9 · (1.64 −
        // 0.29^backgroundRatio)^0.73.
        float factor1 = 3846.1538f * et * vc.chromaInduction * vc.backgroundChromaInduction;
        float factor2 = (float) Math.sqrt(bLin * bLin + aLin * aLin);
        float hwPow = factor1 * factor2 / (t + 0.305f);
        float ratio = (float) Math.pow(hwPow, 0.9);
        float dVal = (float) Math.pow(1.64 - Math.pow(0.29, vc.backgroundRatio), 0.73);
        float alpha = dVal * ratio;
        float c = alpha * (float) Math.sqrt(j / 100.0);
        float fLVal = vc.luminanceAdaptationRoot;
        // m2 is colorfulness, C times luminanceAdaptationRoot; m3 is its CAM16-UCS log
        // compression, with 43.85965 equal to 1/0.0228.
        float m2 = c * fLVal;
        float fSVal = vc.surround;
        float sRatio = (float) Math.sqrt(alpha * fSVal / awPlus4);
        float m3 = 43.85965f * (float) Math.log(m2 * 0.0228f + 1.0f);
        float a2 = m3 * (float) Math.cos(hr);
        float b2 = m3 * (float) Math.sin(hr);
        // UCS lightness 1.7J/(1+0.007J): J = 100 gives 170/1.7 = 100, and J = 50 gives about
        // 62.96.
        float l = (1.7f * j) / (1.0f + 0.007f * j);
        // Argument order puts hue, C and J into hue, chroma and lightness, and l, a2 and b2 into
        // the fields named brightness, colorfulness and saturation.
        return new ColorAppearance(hDeg, c, j, l, a2, b2);
    }

    /**
     * Builds the value set from a given J, C and hue without touching ARGB; hDeg is stored exactly
     * as passed, with no folding into 0..360.
     */
    public static ColorAppearance fromJch(float jParam, float cParam, float hDeg) {
        SharedFlowSlots vc = SharedFlowSlots.DEFAULT;
        float absIfNeg = vc.surround;
        double jRatio = jParam / 100.0;
        double rootJ = Math.sqrt(jRatio);
        float awPlus4 = vc.adaptedWhite + 4.0f;
        float fLVal = vc.luminanceAdaptationRoot;
        float m2 = cParam * fLVal;
        float fSVal = vc.surround;
        float sRatio = (float) Math.sqrt(cParam / (float) Math.sqrt(jRatio) * fSVal / awPlus4);
        float m3 = 43.85965f * (float) Math.log(1.0 + m2 * 0.0228);
        float hr = (float) Math.PI * hDeg / 180.0f;
        float a = m3 * (float) Math.cos(hr);
        float b = m3 * (float) Math.sin(hr);
        float l = (1.7f * jParam) / (1.0f + 0.007f * jParam);
        return new ColorAppearance(hDeg, cParam, jParam, l, a, b);
    }

    /**
     * Inverse of fromArgb under the given conditions: recover alpha from C and J, undo the chroma
     * and lightness formulas, rebuild opponent a and b, invert the compression, undo the discount
     * and convert cones to XYZ.
     */
    public final int toArgb(SharedFlowSlots t) {
        float alpha;
        // Zero chroma or lightness forces alpha to 0, which avoids dividing by sqrt(0) when J is
        // 0.
        if (this.chroma != 0.0 && this.lightness != 0.0) {
            alpha = this.chroma / (float) Math.sqrt(this.lightness / 100.0);
        } else {
            alpha = 0.0f;
        }
        double kBase = 1.64 - Math.pow(0.29, t.backgroundRatio);
        // The exponent 1.1111 equals 1/0.9 and undoes the 0.9 power applied in fromArgb.
        float t2 = (float) Math.pow(alpha / Math.pow(kBase, 0.73), 1.1111111111111112);
        float hRad = this.hue * (float) Math.PI / 180.0f;
        float eTerm = 0.25f * (float) (Math.cos(2.0 + hRad) + 3.8);
        // Raising J/100 to 1/(surround·exponent) inverts the J formula and yields A/adaptedWhite.
        float acDiv = (float) Math.pow(this.lightness / 100.0, 1.0 / t.surround / t.exponent);
        float a = t.adaptedWhite * acDiv;
        float acWithNoise = 3846.1538f * eTerm * t.chromaInduction * t.backgroundChromaInduction;
        float p2 = a / t.backgroundInduction;
        float sinH = (float) Math.sin(hRad);
        float cosH = (float) Math.cos(hRad);
        // gamma solves for the opponent magnitude from t2, p2 and the eccentricity term; aComp and
        // bComp then split it along the hue angle.
        float gamma = (0.305f + p2) * 23.0f * t2 / (t2 * 108.0f * sinH + (11.0f * t2 * cosH + acWithNoise * 23.0f));
        float aComp = cosH * gamma;
        float bComp = gamma * sinH;
        float p2x = p2 * 460.0f;
        // A fixed matrix with denominator 1403 turns the achromatic and opponent values back into
        // three compressed responses.
        float rA = (288.0f * bComp + (451.0f * aComp + p2x)) / 1403.0f;
        float gA = (p2x - 891.0f * aComp - 261.0f * bComp) / 1403.0f;
        float bA = (p2x - aComp * 220.0f - bComp * 6300.0f) / 1403.0f;
        float invFl = 100.0f / t.luminanceAdaptation;
        // Inverts 400·x/(x+27.13) and the 0.42 power (2.3809 equals 1/0.42); max(0, …) keeps the
        // base non-negative when |rA| exceeds 400, so pow returns 0 instead of NaN.
        float rcAbsth = (float) Math.max(0.0, (27.13 * Math.abs(rA)) / (400.0 - Math.abs(rA)));
        float rc = Math.signum(rA) * invFl * (float) Math.pow(rcAbsth, 2.380952380952381);
        float gcAbsth = (float) Math.max(0.0, (27.13 * Math.abs(gA)) / (400.0 - Math.abs(gA)));
        float gc = Math.signum(gA) * invFl * (float) Math.pow(gcAbsth, 2.380952380952381);
        float bcAbsth = (float) Math.max(0.0, (27.13 * Math.abs(bA)) / (400.0 - Math.abs(bA)));
        float bc = Math.signum(bA) * invFl * (float) Math.pow(bcAbsth, 2.380952380952381);
        // Dividing by rgbDiscount undoes the chromatic adaptation before coneToXyz is applied.
        float[] rgbD = t.rgbDiscount;
        float lc = rc / rgbD[0];
        float mc = gc / rgbD[1];
        float sc = bc / rgbD[2];
        float[][] m = ColorMath.coneToXyz;
        float x = m[0][1] * mc + m[0][0] * lc + m[0][2] * sc;
        float y = m[1][1] * mc + m[1][0] * lc + m[1][2] * sc;
        float z = m[2][1] * mc + m[2][0] * lc + m[2][2] * sc;
        return ColorConverter.fromXyz(x, y, z);
    }
}
