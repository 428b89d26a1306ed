package au.com.dortelio.carringtonchildcare.ui.view.catloadinglibrary;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A loading dialog with a line of text under its spinner, that tells its listener when it closes.
 */
public class CatLoadingView extends DialogFragment {
    private String mText;
    private TextView mTextView;
    private DialogInterface.OnDismissListener mOnDismissListener;

    public void setText(String text) {
        mText = text;
        if (mTextView != null) mTextView.setText(text);
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        mOnDismissListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(new ProgressBar(getActivity()));
        mTextView = new TextView(getActivity());
        mTextView.setText(mText);
        layout.addView(mTextView);
        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(layout);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mOnDismissListener != null) mOnDismissListener.onDismiss(dialog);
    }
}
