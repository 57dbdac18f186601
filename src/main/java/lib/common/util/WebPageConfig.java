package lib.common.util;

/**
 * Settings of the in-app web pages.
 */
public class WebPageConfig {
    /**
     * Class name of the activity that shows web pages; AppApplication sets it.
     */
    public static String webActivityClassName;
}
