package app.payment;

import com.example.autodriving.R;
import com.example.autodriving.api.PayActivity;

public final class PayQrImageUpdater implements Runnable {
    public final PayActivity activity;

    /**
     * Touches views, so it must run on the UI thread. The text is order label, order number,
     * newline, pay label.
     */
    @Override
    public final void run() {
        PayActivity payActivity = this.activity;
        payActivity.binding.qrImage.setImageBitmap(payActivity.qrCodeBitmap);
        this.activity.binding.firstTextView.setText(this.activity.getResources().getString(R.string.payOrderNo) + this.activity.payDefaults.orderNo + "\n" + this.activity.getResources().getString(R.string.SaomiaoPay));
    }

    public PayQrImageUpdater(PayActivity payActivity) {
        this.activity = payActivity;
    }
}
