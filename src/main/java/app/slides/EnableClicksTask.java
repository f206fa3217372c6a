/*
 * Shared stateless task that only sets GameState.buttonsEnabled to true when run.
 */
package app.slides;

public final class EnableClicksTask implements Runnable {
    public static final EnableClicksTask INSTANCE = new EnableClicksTask();

    @Override
    public final void run() {
        GameState.buttonsEnabled = true;
    }

    public EnableClicksTask() {

    }
}
