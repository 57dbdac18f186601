/*
 * Caches four request status strings from resources when the class is first loaded.
 * AppGlobals.setAppContext must have run before any field is read, and the text stays fixed
 * afterwards, even if the locale changes.
 */
package app.net;

import cn.ixsatro.quicklibrary.R;

import app.core.AppGlobals;

/**
 * Utility collection for commonly used request status messages
 */
public class ErrorMessages
{
	public static final String requestOkMessage = AppGlobals.getAppContext().getString(R.string.request_ok);
	public static final String noNetworkMessage = AppGlobals.getAppContext().getString(R.string.net_noconnet);
	public static final String connectTimeoutMessage = AppGlobals.getAppContext().getString(R.string.net_connet_time_out);
	public static final String serverErrorMessage = AppGlobals.getAppContext().getString(R.string.server_response_error);
}
