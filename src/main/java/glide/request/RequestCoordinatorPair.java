/*
 * Coordinates a Glide request pair in which a thumb request serves as the fallback for a full
 * request. Both child requests and their state codes are read and changed under the shared lock
 * object, and questions from the children are answered from those codes together with the optional
 * parent. begin starts only the full request; a failure of the full request starts the thumb, and
 * a failure of the thumb goes up to the parent. The child requests are set through the public
 * fields after construction, and begin, clear, pause and isAnyResourceSet dereference them.
 */
package glide.request;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestCoordinator;

// Runs the full request first and starts the thumb request only after the full one failed.
// States: 1 running, 2 paused, 3 cleared, 4 succeeded, 5 failed.
public final class RequestCoordinatorPair implements RequestCoordinator, Request {
    public volatile Request fullRequest;
    /**
     * Both states start at 3, so isCleared is true before begin is called.
     */
    public int fullState = 3;
    public final Object lock;
    /**
     * May be null. The pair then acts as its own root, and the parent part of every permission
     * check counts as passed.
     */
    public final RequestCoordinator parent;
    public volatile Request thumbRequest;
    public int thumbState = 3;

    public RequestCoordinatorPair(Object lock, RequestCoordinator parent) {
        this.lock = lock;
        this.parent = parent;
    }

    @Override
    public final boolean isAnyResourceSet() {
        boolean z;
        synchronized (this.lock) {
            // True as soon as either child holds a resource, even one that was only used as the
            // fallback.
            z = this.fullRequest.isAnyResourceSet() || this.thumbRequest.isAnyResourceSet();
        }
        return z;
    }

    @Override
    public final boolean canNotifyCleared(Request request) {
        boolean z;
        synchronized (this.lock) {
            RequestCoordinator coordinator = this.parent;
            z = false;
            // Only the full request may report clearing, and only if the parent, when present,
            // allows this pair to do so.
            if ((coordinator == null || coordinator.canNotifyCleared(this)) && request.equals(this.fullRequest)) {
                z = true;
            }
        }
        return z;
    }

    @Override
    public final void onRequestFailed(Request request) {
        synchronized (this.lock) {
            // Any request other than the thumb is treated as the full request failing.
            if (!request.equals(this.thumbRequest)) {
                this.fullState = 5;
                // The thumb is begun at most once while it runs. A repeated full failure during
                // that time only rewrites fullState.
                if (this.thumbState != 1) {
                    this.thumbState = 1;
                    this.thumbRequest.begin();
                    return;
                }
                return;
            }
            // A thumb failure ends the pair, and the parent is told with this pair as the failed
            // request.
            this.thumbState = 5;
            RequestCoordinator coordinator = this.parent;
            if (coordinator != null) {
                coordinator.onRequestFailed(this);
            }
        }
    }

    @Override
    public final void clear() {
        synchronized (this.lock) {
            this.fullState = 3;
            this.fullRequest.clear();
            // fullRequest is always cleared. The thumb is cleared only if it left state 3, which
            // happens once the fallback has begun.
            if (this.thumbState != 3) {
                this.thumbState = 3;
                this.thumbRequest.clear();
            }
        }
    }

    @Override
    public final boolean canSetImage(Request request) {
        boolean z;
        synchronized (this.lock) {
            RequestCoordinator coordinator = this.parent;
            // The request argument is ignored: either child may set its image whenever the parent
            // allows it.
            z = coordinator == null || coordinator.canSetImage(this);
        }
        return z;
    }

    @Override
    public final boolean isCleared() {
        boolean z;
        synchronized (this.lock) {
            z = this.fullState == 3 && this.thumbState == 3;
        }
        return z;
    }

    @Override
    public final boolean isEquivalentTo(Request request) {
        boolean z = false;
        if (request instanceof RequestCoordinatorPair) {
            RequestCoordinatorPair requestCoordinatorPair = (RequestCoordinatorPair) request;
            // Equivalent only to another pair whose full and thumb children are each equivalent to
            // the matching child here.
            if (this.fullRequest.isEquivalentTo(requestCoordinatorPair.fullRequest) && this.thumbRequest.isEquivalentTo(requestCoordinatorPair.thumbRequest)) {
                z = true;
            }
        }
        return z;
    }

    @Override
    public final RequestCoordinator getRoot() {
        RequestCoordinator root;
        synchronized (this.lock) {
            RequestCoordinator coordinator = this.parent;
            // Delegates upward through parent.getRoot, so the topmost coordinator is returned.
            root = coordinator != null ? coordinator.getRoot() : this;
        }
        return root;
    }

    @Override
    public final void pause() {
        synchronized (this.lock) {
            // Only running children are paused. A failed, succeeded or cleared child keeps its
            // state, so a later begin does not restart it.
            if (this.fullState == 1) {
                this.fullState = 2;
                this.fullRequest.pause();
            }
            if (this.thumbState == 1) {
                this.thumbState = 2;
                this.thumbRequest.pause();
            }
        }
    }

    @Override
    public final void begin() {
        synchronized (this.lock) {
            // begin is a no-op while the full request is already running. The thumb waits for
            // onRequestFailed.
            if (this.fullState != 1) {
                this.fullState = 1;
                this.fullRequest.begin();
            }
        }
    }

    @Override
    public final boolean isRunning() {
        boolean z;
        synchronized (this.lock) {
            z = this.fullState == 1 || this.thumbState == 1;
        }
        return z;
    }

    @Override
    public final void onRequestSuccess(Request request) {
        synchronized (this.lock) {
            // Records which child succeeded. The parent is told about the success with this pair
            // as the request, even if the argument matched neither child.
            if (request.equals(this.fullRequest)) {
                this.fullState = 4;
            } else if (request.equals(this.thumbRequest)) {
                this.thumbState = 4;
            }
            RequestCoordinator coordinator = this.parent;
            if (coordinator != null) {
                coordinator.onRequestSuccess(this);
            }
        }
    }

    @Override
    public final boolean isComplete() {
        boolean z;
        synchronized (this.lock) {
            // One successful child is enough, so a thumb success after a full failure completes
            // the pair.
            z = this.fullState == 4 || this.thumbState == 4;
        }
        return z;
    }

    @Override
    public final boolean canNotifyStatusChanged(Request request) {
        boolean z;
        boolean z2;
        synchronized (this.lock) {
            RequestCoordinator coordinator = this.parent;
            z2 = false;
            if (coordinator == null || coordinator.canNotifyStatusChanged(this)) {
                z = true;
            } else {
                z = false;
            }
            if (z) {
                // Until the full request fails, only it may report status. After that, only the
                // thumb may, and only once it has succeeded or failed; for example, full = 5 with
                // thumb = 1 gives false.
                if (this.fullState != 5) {
                    if (request.equals(this.fullRequest)) {
                        z2 = true;
                    }
                } else if (request.equals(this.thumbRequest)) {
                    int i = this.thumbState;
                    if (i == 4 || i == 5) {
                        z2 = true;
                    }
                }
            }
        }
        return z2;
    }
}
