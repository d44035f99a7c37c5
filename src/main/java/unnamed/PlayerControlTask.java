/*
 * Runnable that applies one visibility or playback action, chosen by an int code, to an
 * ImageSlot's views and player.
 */
package unnamed;

public final class PlayerControlTask implements Runnable {
    public final int action;
    public final ImageSlot target;

    public PlayerControlTask(ImageSlot imageSlot, int action) {
        this.action = action;
        this.target = imageSlot;
    }

    @Override
    public final void run() {
        int i = action;
        ImageSlot imageSlot = target;
        // Visibility values are View constants, 8 being GONE and 0 VISIBLE; codes 0 and 1 both
        // only hide the placeholder.
        switch (i) {
            case 0:
                imageSlot.placeholderView.setVisibility(8);
                return;
            case 1:
                imageSlot.placeholderView.setVisibility(8);
                return;
            case 2:
                // A failing start is printed and ignored, so this case never throws out of run.
                try {
                    imageSlot.player.start();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 3:
                // Pause runs only while the player is playing, so a repeated pause request does
                // nothing.
                if (imageSlot.player.isPlaying()) {
                    imageSlot.player.pause();
                    return;
                }
                return;
            case 4:
                imageSlot.errorView.setVisibility(8);
                return;
            default:
                // Any code below 0 or above 4 shows the placeholder and hides the error view.
                imageSlot.placeholderView.setVisibility(0);
                imageSlot.errorView.setVisibility(8);
                return;
        }
    }
}
