package rx;

/**
 * Emitter over an RxJava Observer.
 *
 * @param <T> the value type to emit
 */
@Deprecated
public interface AsyncEmitter<T> extends Observer<T> {

    /**
     * A resource that can be cancelled.
     */
    interface Cancellable {
        /**
         * Signal that this Cancellable was cancelled.
         */
        void cancel() throws Exception;
    }

    /**
     * Policy applied when values are emitted faster than downstream requests them. BUFFER is the
     * default, holding every event in an unbounded buffer.
     */
    enum BackpressureMode {
        /**
         * Ignore all backpressure related requests.
         */
        NONE,
        /**
         * Terminate with a MissingBackpressureException.
         */
        ERROR,
        /**
         * Use an unbounded buffer to hold events (default).
         */
        BUFFER,
        /**
         * Drop 'this' event if there is no request for it.
         */
        DROP,
        /**
         * Keep only the latest event if there is no request for it.
         */
        LATEST;
    }
}
