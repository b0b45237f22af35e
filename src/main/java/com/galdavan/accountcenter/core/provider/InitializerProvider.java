package com.galdavan.accountcenter.core.provider;

import com.galdavan.accountcenter.Initializer;

/**
 * The InitializerProvider class is used to retrieve an instance of Initializer from other parts of the SDK
 */
public class InitializerProvider {

    private static Initializer initializer;

    /**
     * Initializer Getter
     *
     * @return the current Initializer, replacing a finished one with a new instance.
     */
    public static Initializer getInstance() {
        // Lazily creates the shared instance. The check is not synchronized, so two threads
        // calling at once may each build one.
        if(initializer == null) {
            initializer = new Initializer();
        }
        else if(initializer.isFinished()) {
            try {
                initializer.finalize();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            initializer = null;
            initializer = new Initializer();

        }
        return initializer;
    }

    /**
     * Initializer boolean getter
     *
     * @return true if Initializer is not null and is marked for finished
     */
    public static boolean isFinished() {
        // False before the first getInstance call.
        return (initializer != null && initializer.isFinished());
    }

    /**
     * Private constructor
     */
    private InitializerProvider() {
    }

    /**
     * @return true if the Initializer instance exists
     */
    public static boolean hasInstance() {
        return initializer != null;
    }
}
