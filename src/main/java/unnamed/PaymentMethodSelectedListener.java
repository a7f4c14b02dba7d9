package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

/**
 * The payment method of the seller's deposit form: "Direct Contact" needs no account number and
 * no transaction id, so their fields hide; every other method shows them.
 */
public final class PaymentMethodSelectedListener implements AdapterView.OnItemSelectedListener {
    public final String[] methods;
    public final TextView accountLabel;
    public final EditText accountField;
    public final TextView trxLabel;
    public final EditText trxField;

    public PaymentMethodSelectedListener(String[] methods, TextView accountLabel, EditText accountField, TextView trxLabel, EditText trxField) {
        this.methods = methods;
        this.accountLabel = accountLabel;
        this.accountField = accountField;
        this.trxLabel = trxLabel;
        this.trxField = trxField;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        int visibility = "Direct Contact".equals(methods[position]) ? View.GONE : View.VISIBLE;
        accountLabel.setVisibility(visibility);
        accountField.setVisibility(visibility);
        trxLabel.setVisibility(visibility);
        trxField.setVisibility(visibility);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {}
}
