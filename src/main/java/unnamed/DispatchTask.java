/*
 * Defers a call to Target.process for one request until an executor runs it. The call always
 * passes force as false.
 */
package unnamed;

public final class DispatchTask implements Runnable
{
    public final Target target;
    public final Request request;
    public final boolean force;

    @Override
    public final void run() {
        this.target.process(this.request, this.force);
    }

    public DispatchTask(Target targetTracker, Request request)
    {
        this.target = targetTracker;
        this.request = request;
        this.force = false;
    }
}
