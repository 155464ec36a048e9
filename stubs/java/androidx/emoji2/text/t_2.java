package androidx.emoji2.text;

import com.bumptech.glide.manager.r_2;

/**
 * Stand-in for Play Core's Task (not an emoji2 class despite its package): e queues its listeners,
 * m() hands a completed task to them.
 */
public class t_2 {
    public final r_2 e = new r_2();
    public boolean complete;
    public Object result;
    public Exception exception;

    public void complete(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
        complete = true;
        m();
    }

    public void m() {
        if (complete) {
            e.flush(this);
        }
    }
}
