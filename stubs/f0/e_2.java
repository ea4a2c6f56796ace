// Stand-in for a settable, chainable future: set once, then its listeners run.
package f0;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class e_2 implements ListenableFuture {
    private final List<Runnable> listeners = new ArrayList<>();
    private boolean done;
    private boolean cancelled;
    private Object value;
    private Throwable failure;

    public static e_2 a(ListenableFuture source) {
        if (source instanceof e_2) {
            return (e_2) source;
        }
        e_2 future = new e_2();
        future.forward(source);
        return future;
    }

    /** Completes this future with source's outcome once source is done. */
    public void forward(ListenableFuture source) {
        source.addListener(() -> {
            try {
                set(source.get());
            } catch (ExecutionException e) {
                setException(e.getCause());
            } catch (CancellationException | InterruptedException e) {
                cancel(false);
            }
        }, Runnable::run);
    }

    /** The future of step applied to this future's value; a failure skips the step. */
    public e_2 c(a_2 step, Executor executor) {
        e_2 next = new e_2();
        addListener(() -> {
            try {
                next.forward(step.apply(get()));
            } catch (ExecutionException e) {
                next.setException(e.getCause());
            } catch (Exception e) {
                // A cancelled source lands here and fails next with CancellationException, where
                // CameraX's and Guava's transforms cancel the output instead.
                next.setException(e);
            }
        }, executor);
        // Cancelling next does not cancel this future, unlike Guava's transformAsync, which passes
        // the cancellation back to its input.
        return next;
    }

    public boolean set(Object result) {
        return finish(result, null, false);
    }

    public boolean setException(Throwable error) {
        return finish(null, error, false);
    }

    @Override
    public boolean cancel(boolean mayInterrupt) {
        return finish(null, null, true);
    }

    private boolean finish(Object result, Throwable error, boolean cancel) {
        List<Runnable> run;
        synchronized (this) {
            if (done) {
                return false;
            }
            done = true;
            value = result;
            failure = error;
            cancelled = cancel;
            notifyAll();
            run = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : run) {
            listener.run();
        }
        return true;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        Runnable task = () -> executor.execute(listener);
        synchronized (this) {
            if (!done) {
                listeners.add(task);
                return;
            }
        }
        task.run();
    }

    @Override
    public synchronized boolean isCancelled() {
        return cancelled;
    }

    @Override
    public synchronized boolean isDone() {
        return done;
    }

    @Override
    public synchronized Object get() throws InterruptedException, ExecutionException {
        while (!done) {
            wait();
        }
        return result();
    }

    @Override
    public synchronized Object get(long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        long end = System.nanoTime() + unit.toNanos(timeout);
        while (!done) {
            long left = end - System.nanoTime();
            if (left <= 0) {
                throw new TimeoutException();
            }
            TimeUnit.NANOSECONDS.timedWait(this, left);
        }
        return result();
    }

    private Object result() throws ExecutionException {
        if (cancelled) {
            throw new CancellationException();
        }
        if (failure != null) {
            throw new ExecutionException(failure);
        }
        return value;
    }
}
