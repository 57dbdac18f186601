/*
 * Runnable that passes a stored result to the onFailure method of a RequestCallback's callback.
 * The callback is looked up when the task runs, so one that is absent at that point is skipped.
 */
package app.api.request;

/**
 * 回调任务
 *
 */
public class CallbackTask implements Runnable{
    public final RequestCallback owner;
    public final Object result;
    public CallbackTask(RequestCallback owner,Object result){
        this.owner = owner;
        this.result = result;
    }
    @Override
    public void run() {
        if (RequestCallback.getCallback(owner)!= null){
            RequestCallback.getCallback(owner).onFailure(result);
        }
    }
}
