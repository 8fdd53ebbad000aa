/*
 * Wraps one handler call as a Runnable so it can run later or on another thread: run passes the
 * stored payload to the handler's handle method. The kind selects a switch case, but case 0 and
 * every other kind make the same call.
 */
package app.tasks3;

import app.actions.ActionHandler;

import app.sources.ActionSource;

public final class DispatchTask implements Runnable {

    public final ActionHandler handler;
    public final ActionSource payload;
    public final int kind;

    public DispatchTask(ActionHandler handler, ActionSource payload, int kind) {
        this.kind = kind;
        this.handler = handler;
        this.payload = payload;
    }

    @Override
    public final void run() {

        switch (this.kind) {
            case 0:
                this.handler.handle(this.payload);
                return;
            default:
                this.handler.handle(this.payload);
                return;
        }
    }
}
