package unnamed;

// Stand-in for the callback androidx.activity's addCallback(owner) { ... } builds: an enabled
// OnBackPressedCallback that hands itself to the lambda.

import androidx.activity.OnBackPressedCallback;

public final class BackPressedCallback extends OnBackPressedCallback {
    public final Converter onBackPressed;

    public BackPressedCallback(Converter onBackPressed) {
        super(true);
        this.onBackPressed = onBackPressed;
    }

    @Override
    public void handleOnBackPressed() {
        onBackPressed.convert(this);
    }
}
