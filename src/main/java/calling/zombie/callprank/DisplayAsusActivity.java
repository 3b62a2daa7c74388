/*
 * Asus-style call screen: the base sets up the layout and ringing, then this picks up the Asus
 * layout's own views and wires a tap listener on answer and touch listeners on decline and end
 * call.
 */
package calling.zombie.callprank;

import android.os.Bundle;
import android.view.View;

/**
 * Asus-style incoming call screen.
 */
public class DisplayAsusActivity extends CallScreenActivity {
    View declineButton;
    View answeredLayout;
    View incomingPanel;
    View incomingLabel;
    View incomingHint;
    View incomingActions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the lookups and listener wiring below, because it sets the content view and
        // fills answerButton and endCallButton.
        showIncomingCall(R.layout.screen_asus, new AsusPreparedListener(this), new AsusFinishRunnable(this));
        declineButton = findViewById(R.id.declineButton);
        answeredLayout = findViewById(R.id.answeredLayout);
        incomingPanel = findViewById(R.id.incomingPanel);
        incomingLabel = findViewById(R.id.incomingLabel);
        incomingHint = findViewById(R.id.incomingHint);
        incomingActions = findViewById(R.id.incomingActions);
        answerButton.setOnClickListener(new AsusAnswerClickListener(this));
        declineButton.setOnTouchListener(new AsusTouchFinishListener(this));
        endCallButton.setOnTouchListener(new AsusTouchStopListener(this));
    }
}
