package unnamed;

public final class SolarCalculator {

    public static SolarCalculator sharedInstance;

    /**
     * riseTime and setTime are Unix milliseconds, or -1 when the sun neither rises nor sets. Each
     * call overwrites all three fields.
     */
    public long riseTime;

    public long setTime;

    /**
     * 0 means the sun is up at currentTime or never sets that day. 1 means it is down or never
     * rises.
     */
    public int polarState;

    /**
     Computes sunrise and sunset times for the given time and location.

     @param currentTime Value current time
     @param latitude Value latitude
     @param longitude Value longitude
     */
    public final void computeSunTimes(long currentTime, double latitude, double longitude) {

        // Days, as a float, since the offset 946728000000 ms. The same offset converts results
        // back below.
        float jdate = (currentTime - 946728000000L) / 86400000.0F;

        // current geometric mean anomaly
        float M = 6.24006f + 0.01720197f * jdate;
        // current ecliptic longitude
        double L = M + (0.03341960161924362 * Math.sin(M)) + (0.00034906598739326 * Math.sin(
                M * 2f
        )) + (5.236000106378924e-6 * Math.sin(M * 3f)) + 1.796593063 + Math.PI;
        // observer's meridian distances (in day fraction)
        double arcLongitude = -longitude / 360.0;
        // Latitude and longitude are in degrees, with east positive: longitude 90 gives
        // arcLongitude -0.25 day. n is the nearest whole day count for that solar noon.
        float n = Math.round(jdate - 0.0009f - arcLongitude);
        // approx solar transit
        double Jtransit = (n + 0.0009f + arcLongitude) + (0.0053 * Math.sin(M)) - (0.0069 * Math.sin(2 * L));
        // the Sun's declination
        double delta = Math.asin(Math.sin(L) * Math.sin(0.4092797040939331));
        // cosine of the hour angle
        double H0cos = (Math.sin(-0.10471975803375244) - (Math.sin(
                0.01745329238474369 * latitude
        ) * Math.sin(delta))) / (Math.cos(0.01745329238474369 * latitude) * Math.cos(delta));

        // if H0cos > 1 the sun is always under the horizont (polar night)
        if (H0cos >= 1d) {
            this.polarState = 1;
            this.setTime = -1l;
            this.riseTime = -1l;
            // if H0cos < -1 the sun is always above the horizont (midsummer)
        } else if (H0cos <= -1d) {
            this.polarState = 0;
            this.setTime = -1l;
            this.riseTime = -1l;
        } else {
            // convert radians to day fraction
            float H0 = (float) (Math.acos(
                    H0cos
            ) / (2 * Math.PI));
            // H0 is half the time between rise and set as a day fraction, measured where the sun
            // is 0.1047 rad (6°) below the horizon. For example, H0 = 0.25 puts rise and set 6
            // hours either side of transit.
            double setTimeVal = Jtransit + H0;
            double riseTimeVal = Jtransit - H0;
            // converting day fraction since 2000 to Unix time
            this.setTime = Math.round(setTimeVal * 86400000)
                    + 946728000000L; // unix timestamp (ms)
            this.riseTime = Math.round(riseTimeVal * 86400000)
                    + 946728000000L; // unix timestamp (ms)

            // Only times strictly between rise and set count as daylight. Exactly at either time
            // gives 1.
            if (this.riseTime < currentTime && this.setTime > currentTime) {
                // we are in daylight
                this.polarState = 0;
            } else {
                this.polarState = 1;
            }
        }
    }
}
