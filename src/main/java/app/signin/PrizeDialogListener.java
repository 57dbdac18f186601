/*
 * Dialog callback that ClaimGiftCallback hands to the single-gift dialog; it keeps that callback
 * and overrides nothing.
 */
package app.signin;

import app.ui.dialog2.BaseDialog;

public class PrizeDialogListener extends BaseDialog.DialogCallback {
   public final ClaimGiftCallback claimCallback;

   public PrizeDialogListener(ClaimGiftCallback claimCallback) {
      this.claimCallback = claimCallback;
   }
}
