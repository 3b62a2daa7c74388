/*
 * Samsung-style call screen: after the base shows the layout and starts ringing, answer and
 * decline get touch listeners that the tests drive with horizontal drags, right to answer and left
 * to decline, and end call reacts to a touch.
 */
package calling.zombie.callprank;

import android.os.Bundle;
import android.view.View;

/**
 * Samsung-style incoming call screen.
 */
public class DisplaySamsungActivity extends CallScreenActivity {
    View declineButton;
    View answeredLayout;
    View incomingPanel;
    View incomingLabel;
    View incomingHint;
    View incomingActions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede the lookups and listener setup, since it sets the content view and fills
        // answerButton and endCallButton.
        showIncomingCall(R.layout.screen_samsung, new SamsungPreparedListener(this), new SamsungFinishRunnable(this));
        declineButton = findViewById(R.id.declineButton);
        answeredLayout = findViewById(R.id.answeredLayout);
        incomingPanel = findViewById(R.id.incomingPanel);
        incomingLabel = findViewById(R.id.incomingLabel);
        incomingHint = findViewById(R.id.incomingHint);
        incomingActions = findViewById(R.id.incomingActions);
        answerButton.setOnTouchListener(new SamsungSwipeTouchListener(this));
        declineButton.setOnTouchListener(new SamsungSwipeBackTouchListener(this));
        endCallButton.setOnTouchListener(new SamsungTouchStopListener(this));
    }
}
