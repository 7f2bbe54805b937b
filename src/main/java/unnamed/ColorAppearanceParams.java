/*
 * Holds one set of precomputed viewing-condition constants for a color appearance calculation,
 * built once in a static initializer from a white point, a 3x3 matrix and a luminance value read
 * from bq7. The initializer runs the white point through the matrix, finds a clamped degree of
 * adaptation, per-channel adaptation factors, a luminance-level factor and compressed channel
 * responses, then stores the results in DEFAULT. Every field is final and is set only by the
 * constructor.
 */
package unnamed;

public final class ColorAppearanceParams {
    public static final ColorAppearanceParams DEFAULT;
    public final float adaptingLuminance;
    public final float achromaticResponse;
    public final float nBb;
    public final float nCb;
    public final float discountingFactor;
    public final float surroundCoefficient;
    public final float[] whitePoint;
    public final float backgroundLuminance;
    public final float zFactor;
    public final float nbc;

    static {
        float[] white = bq7.c;
        float luminance = (float) (bq7.V() * 63.66197723675813 / 100.0);
        float[][] matrix = bq7.a;
        float whiteX = white[0];
        float whiteY = white[1];
        float whiteZ = white[2];
        float[] row0 = matrix[0];
        float[] row1 = matrix[1];
        float[] row2 = matrix[2];
        // Multiplies the white point by each matrix row to get the white's three channel values
        // rW, gW and bW, which every later step uses.
        float rW = row0[0] * whiteX + row0[1] * whiteY + row0[2] * whiteZ;
        float gW = row1[0] * whiteX + row1[1] * whiteY + row1[2] * whiteZ;
        float bW = whiteX * row2[0] + whiteY * row2[1] + whiteZ * row2[2];
        // degree of adaptation, clamped to [0, 1]
        float degree = (1.0F - (float) Math.exp((-luminance - 42.0F) / 92.0F) * 0.2777778F) * 1.0F;
        // For any luminance of 0 or more the exponential is at most about 0.63, so degree falls
        // roughly between 0.82 and 1; the clamp only acts on out-of-range inputs.
        double degreeValue = degree;
        if (degreeValue > 1.0) {
            degree = 1.0F;
        } else if (degreeValue < 0.0) {
            degree = 0.0F;
        }
        // Blends full correction (100 divided by the channel) with no correction (1) by degree:
        // degree 1 gives 100/rW, and degree 0 gives 1.
        float[] rgbD = {
                100.0F / rW * degree + 1.0F - degree,
                100.0F / gW * degree + 1.0F - degree,
                100.0F / bW * degree + 1.0F - degree};
        // k and k4 weight the two terms of fl; as luminance grows, k4 tends to 0 and the cube-root
        // term dominates.
        float k = 1.0F / (5.0F * luminance + 1.0F);
        float k4 = k * k * k * k;
        float k4F = 1.0F - k4;
        float fl = 0.1F * k4F * k4F * (float) Math.cbrt(luminance * 5.0) + k4 * luminance;
        // n is the bq7 value relative to the white's second component; both z and nbb are derived
        // from it.
        float n = bq7.V() / white[1];
        double nValue = n;
        float z = (float) Math.sqrt(nValue) + 1.48F;
        float nbb = 0.725F / (float) Math.pow(nValue, 0.2);
        // Adapted channel responses are compressed with a 0.42 power, then mapped by
        // x*400/(x+27.13), which approaches 400 as x grows.
        float[] rgbAFactors = {
                (float) Math.pow(rgbD[0] * fl * rW / 100.0, 0.42),
                (float) Math.pow(rgbD[1] * fl * gW / 100.0, 0.42),
                (float) Math.pow(rgbD[2] * fl * bW / 100.0, 0.42)};
        float[] rgbA = {
                rgbAFactors[0] * 400.0F / (rgbAFactors[0] + 27.13F),
                rgbAFactors[1] * 400.0F / (rgbAFactors[1] + 27.13F),
                400.0F * rgbAFactors[2] / (rgbAFactors[2] + 27.13F)};
        // The weighted sum 2R + G + 0.05B, scaled by nbb, gives aw.
        float aw = (rgbA[2] * 0.05F + (rgbA[0] * 2.0F + rgbA[1])) * nbb;
        // Arguments map by position: n to adaptingLuminance, aw to achromaticResponse, nbb to both
        // nBb and nCb, 0.69 to discountingFactor, 1.0 to surroundCoefficient, rgbD to whitePoint,
        // fl to backgroundLuminance, fl to the quarter power to zFactor, and z to nbc.
        DEFAULT = new ColorAppearanceParams(n, aw, nbb, nbb, 0.69F, 1.0F, rgbD, fl, (float) Math.pow(fl, 0.25), z);
    }

    public ColorAppearanceParams(float adaptingLuminance, float achromaticResponse, float nBb2, float nCb2, float discountFactor, float surroundCoeff, float[] whitePoint, float backgroundLuminance, float zFactor, float nbc) {
        this.adaptingLuminance = adaptingLuminance;
        this.achromaticResponse = achromaticResponse;
        this.nBb = nBb2;
        this.nCb = nCb2;
        this.discountingFactor = discountFactor;
        this.surroundCoefficient = surroundCoeff;
        this.whitePoint = whitePoint;
        this.backgroundLuminance = backgroundLuminance;
        this.zFactor = zFactor;
        this.nbc = nbc;
    }
}
