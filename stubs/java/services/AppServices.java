package services;

import util.DialogHelper;

/**
 * Stand-in for Google Mobile Ads' service singleton (not served): its dialog helper.
 */
public class AppServices {
    public static final AppServices instance = new AppServices();
    public final DialogHelper dialogHelper = new DialogHelper();
}
