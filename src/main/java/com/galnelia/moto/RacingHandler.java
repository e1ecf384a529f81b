package com.galnelia.moto;

import android.os.Handler;
import android.os.Message;

/**
 * Handler for messages posted to the main activity thread.
 */
public final class RacingHandler extends Handler {

    protected boolean busy = false;

    @Override
    public final void handleMessage(final Message message)
    {
        // No message codes are handled, so every message is ignored.
        switch (message.what)
        {
        }
    }
}
