package unnamed;

/**
 * What the policy dialog's disagree button does: answer at once (Exit), show the exit
 * confirmation, show a tip first, or take the action from the online parameter. The code is the
 * number a bundle or the online parameter gives.
 */
public enum DisagreeAction {
    Exit(1),
    ShowDialog(2),
    ShowToast(3),
    OnLineCtrl(4);

    public final int code;

    DisagreeAction(int code) {
        this.code = code;
    }
}
