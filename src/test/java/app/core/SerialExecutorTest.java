/*
 * Submits three 30 ms tasks to a SerialExecutor over an executor that runs each task on its own
 * thread. The log must then read start0, end0, start1 and so on, since any overlap or reordering
 * would interleave the entries.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class SerialExecutorTest {

    @Test
    public void runsTasksOneAfterAnotherInSubmissionOrder() throws Exception {
        // Kind 0 starts a new thread per task, so only the serial executor keeps them apart.
        SerialExecutor executor = new SerialExecutor(new SwitchingExecutor(0));
        // Synchronized because the tasks add to it from their own threads.
        List<String> events = Collections.synchronizedList(new ArrayList<>());
        CountDownLatch done = new CountDownLatch(3);
        for (int i = 0; i < 3; i++) {
            int n = i;
            executor.execute(() -> {
                events.add("start" + n);
                try {
                    Thread.sleep(30);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                events.add("end" + n);
                done.countDown();
            });
        }
        // Fails rather than hangs if the tasks do not all finish within 5 seconds.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(Arrays.asList("start0", "end0", "start1", "end1", "start2", "end2"), events);
    }
}
