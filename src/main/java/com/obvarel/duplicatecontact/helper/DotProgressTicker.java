/*
 * Runnable that moves DotProgres's highlighted dot back and forth every 300 ms, bouncing at both
 * ends. It edits the view's package-private fields and reposts itself.
 */
package com.obvarel.duplicatecontact.helper;

final class DotProgressTicker implements Runnable {

    /** Instance of {@link DotProgres}. */
    private DotProgres progress;

    /**
     * Instantiate a new ticker object for the specified {@link DotProgres}.
     *
     * @param instance dot progress instance
     */
    DotProgressTicker(final DotProgres instance) {
        this.progress = instance;
    }

    @Override
    public final void run() {

        // With 5 dots the index runs 0,1,2,3,4,3,2,1,0,1,… and each end dot is shown once per
        // pass.
        progress.activeIndex = progress.activeIndex + progress.direction;

        if(progress.activeIndex <0)
        {
            // Stepping past the first dot bounces to index 1 and turns right.
            progress.activeIndex =1;
            progress.direction=1;
        }

        else if ( progress.activeIndex > progress.dotCount -1)
        {
            // Guards dotCount 1, where dotCount-2 is negative; the index then stays at 0.
            if(progress.dotCount -2 >=0)
            {
                progress.activeIndex = progress.dotCount -2;
                progress.direction=-1;
            }
            else
            {
                progress.activeIndex =0;
                progress.direction=1;
            }


        }
        progress.invalidate();
        // Reposting keeps the loop alive; it stops only when the view removes the ticker.
        progress.handler.postDelayed(progress.ticker, 300);
    }
}
