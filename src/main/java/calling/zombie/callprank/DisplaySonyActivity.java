/*
 * Sony-style call screen: the base shows the layout and rings, then answer is a tap while decline
 * and end call react to touch; answeredControls is the part the tests expect to appear after
 * answering.
 */
package calling.zombie.callprank;

import android.os.Bundle;
import android.view.View;

/**
 * Sony-style incoming call screen.
 */
public class DisplaySonyActivity extends CallScreenActivity {
    View declineButton;
    View answeredLayout;
    View answeredControls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the content view first, so the lookups below find the Sony layout's views.
        showIncomingCall(R.layout.screen_sony, new SonyPreparedListener(this), new SonyFinishRunnable(this));
        declineButton = findViewById(R.id.declineButton);
        answeredLayout = findViewById(R.id.answeredLayout);
        answeredControls = findViewById(R.id.answeredControls);
        answerButton.setOnClickListener(new SonyAnswerClickListener(this));
        declineButton.setOnTouchListener(new SonyTouchFinishListener(this));
        endCallButton.setOnTouchListener(new SonyTouchStopListener(this));
    }
}
