// Stand-in for Crashlytics (not served by any registry): crash reporting that reports nothing.
package com.crashlytics.android;

public class Crashlytics {
}
