/*
 * Pairs a primary and a secondary load request under one caller-supplied lock and reports their
 * combined state to an optional parent. Statuses are ints per request: 3 cleared, 1 running, 2
 * paused, 4 succeeded, 5 failed; isRunning, isCleared and isComplete read the primary only. begin
 * starts the secondary before the primary, a primary success clears an unfinished secondary, and
 * only the primary may set an image. Both requests must be assigned before begin, clear, pause or
 * isAnyResourceSet runs, since each dereferences them.
 */
package unnamed;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

/**
 * A coordinator that connects two {@link LoadRequest}s.
 */
public final class RequestCoordinator implements RequestParent, LoadRequest {
    /**
     * True only while begin runs; clear resets it, so a clear reached from inside the secondary's
     * begin stops the primary from starting.
     */
    @GuardedBy("requestLock")
    public boolean isBeginning;

    // 请求的锁
    public final Object lock;

    /**
     * When null, this coordinator is its own root and every parent permission check passes.
     */
    @Nullable
    public final RequestParent parent;

    // 第一个请求
    public volatile LoadRequest primaryRequest;

    // 第二个请求
    public volatile LoadRequest secondaryRequest;

    // 第一个请求状态
    @GuardedBy("requestLock")
    public int primaryStatus = 3;

    // 第二个请求状态
    @GuardedBy("requestLock")
    public int secondaryStatus = 3;


    /**
     * 构造器
     *
     * @param lock   锁
     * @param parent 父节点
     */
    public RequestCoordinator(Object lock, @Nullable RequestParent parent) {
        this.lock = lock;
        this.parent = parent;
    }

    @Override
    public final boolean isAnyResourceSet() {
        synchronized (this.lock) {
            // True if either request has a resource set; the secondary is asked first and
            // short-circuits the primary.
            return this.secondaryRequest.isAnyResourceSet() || this.primaryRequest.isAnyResourceSet();
        }
    }

    @Override
    public final void onRequestFailed(LoadRequest request) {
        synchronized (this.lock) {
            // 第一个请求失败了
            if(request.equals(this.primaryRequest)) {
                // A primary failure is recorded as 5 and passed up to the parent with this
                // coordinator as the failed request.
                this.primaryStatus = 5;
                if(this.parent != null) {  // 向父级节点同样处理
                    this.parent.onRequestFailed(this);
                }
            } else {  // 第二个请求失败了
                // Any request other than the primary lands here and is recorded as a failed
                // secondary without notifying the parent.
                this.secondaryStatus = 5;
            }
        }
    }

    // 关联的清除掉，将状态设置为初始未执行状态
    @Override
    public final void clear() {
        synchronized (this.lock) {
            this.isBeginning = false;
            this.primaryStatus = 3;
            this.secondaryStatus = 3;
            // Statuses and the begin flag are reset before the requests' own clear runs, secondary
            // first.
            this.secondaryRequest.clear();
            this.primaryRequest.clear();
        }
    }

    // 获取根节点
    @Override
    public final RequestParent getRoot() {
        synchronized(this.lock) {
            // Delegates to the parent's root when a parent exists, otherwise this coordinator is
            // the root.
            return this.parent != null ? this.parent.getRoot() : this;
        }
    }

    @Override
    public final boolean isRunning() {
        synchronized (this.lock) {
            return this.primaryStatus == 1;
        }
    }

    // 此请求暂停
    @Override
    public final void pause() {
        synchronized (this.lock) {
            // Requests that RequestStates.isFinished accepts keep their status; the others move to
            // 2 and are paused, secondary first.
            if (!RequestStates.isFinished(this.secondaryStatus)) {
                this.secondaryStatus = 2;
                this.secondaryRequest.pause();
            }
            if (!RequestStates.isFinished(this.primaryStatus)) {
                this.primaryStatus = 2;
                this.primaryRequest.pause();
            }
        }
    }

    // 开始执行
    @Override
    public final void begin() {
        synchronized (this.lock) {
            this.isBeginning = true;
            try {
                // The secondary starts unless the primary already succeeded (4) or the secondary
                // is already running (1); e.g. after a primary failure (5), a new begin starts the
                // secondary again.
                if(this.primaryStatus != 4 && this.secondaryStatus != 1) {
                    // 第一个请求未成功时启动第二个请求
                    this.secondaryStatus = 1;
                    this.secondaryRequest.begin();
                }
                // The flag is rechecked because a clear during the secondary's begin sets it
                // false; a primary already at 1 is not begun twice.
                if(this.isBeginning && this.primaryStatus != 1) {
                    // 启动第一个请求
                    this.primaryStatus = 1;
                    this.primaryRequest.begin();
                }
            } finally {
                // Reset in finally so an exception from either begin does not leave the flag set.
                this.isBeginning = false;
            }
        }
    }

    // 请求成功
    @Override
    public final void onRequestSucceeded(LoadRequest request) {
        synchronized (this.lock) {
            // Any request other than the secondary counts as the primary here, the reverse of the
            // test in onRequestFailed.
            if (!request.equals(this.secondaryRequest)) {  // 第一个请求
                this.primaryStatus = 4;
                if (this.parent != null) {  // 父级节点也要同样处理
                    this.parent.onRequestSucceeded(this);
                }
                // The parent hears of the success first; then an unfinished secondary is cleared
                // because the primary's result replaces it.
                if (!RequestStates.isFinished(this.secondaryStatus)) {  // 第二个请求未结束时清除
                    this.secondaryRequest.clear();
                    return;
                }
                return;
            }
            this.secondaryStatus = 4;
        }
    }


    // 是否为初始未执行状态
    @Override
    public final boolean isCleared() {
        synchronized (this.lock) {
            return this.primaryStatus == 3;
        }
    }

    @Override
    public final boolean canSetImage(LoadRequest request) {
        // Only the primary may set an image, never while paused (2), and only if the parent, when
        // present, also allows this coordinator.
        synchronized (this.lock) {
            // 父级为空或者父级允许，且是第一个请求、未暂停
            return (this.parent == null || this.parent.canSetImage(this)) && request.equals(this.primaryRequest) && this.primaryStatus != 2;
        }
    }

    @Override
    public final boolean isComplete() {
        synchronized (this.lock) {
            return this.primaryStatus == 4;
        }
    }

    @Override
    public final boolean isEquivalentTo(LoadRequest o) {
        // Runs without the lock and compares the pairs slot by slot, treating two null slots as
        // equivalent.
        if(!(o instanceof RequestCoordinator)) {
            return false;
        }
        RequestCoordinator other = (RequestCoordinator)o;
        return (this.primaryRequest == null ? other.primaryRequest == null : this.primaryRequest.isEquivalentTo(other.primaryRequest))
                && (this.secondaryRequest == null ? other.secondaryRequest == null : this.secondaryRequest.isEquivalentTo(other.secondaryRequest));
    }

    @Override
    public final boolean canNotifyCleared(LoadRequest request) {
        // The primary may report being cleared only while neither request has a resource set;
        // calling isAnyResourceSet under the held lock works because synchronized is reentrant.
        synchronized (this.lock) {
            // 父级为空或者父级允许，且是第一个请求，且没有资源已设置
            return (this.parent == null || this.parent.canNotifyCleared(this)) && request.equals(this.primaryRequest) && !isAnyResourceSet();
        }
    }

    @Override
    public final boolean canNotifyStatusChanged(LoadRequest request) {
        synchronized (this.lock) {
            // The primary may always report status changes, subject to the parent; the secondary
            // may only until the primary succeeds.
            return (this.parent == null || this.parent.canNotifyStatusChanged(this)) && (request.equals(this.primaryRequest) || this.primaryStatus != 4);
        }
    }
}
