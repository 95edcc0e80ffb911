/*
 * Represents a chain of work requests that can depend on parent chains. The constructor records
 * the ids of its own requests and fills allIds with every ancestor's ids followed by its own.
 * hasCycles walks the parent links looking for an id that reappears. enqueue hands the chain to a
 * background task, and markEnqueued sets the flag that enqueue checks.
 */
package unnamed;

import android.text.TextUtils;

import androidx.work.ExistingWorkPolicy;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class WorkContinuationImpl extends WorkContinuationBase {
    public static final String TAG;
    public final List<String> allIds;
    public final ExistingWorkPolicy existingWorkPolicy;
    public EnqueueOperation enqueueResult;
    public boolean enqueued;
    public final List<String> ids;
    public final String name;
    public final List<WorkContinuationImpl> parents;
    public final List<? extends androidx.work.WorkRequest> work;
    public final WorkManagerCore workManager;

    static {
        TAG = WorkLog.tag("WorkContinuationImpl");
    }

    public WorkContinuationImpl(WorkManagerCore workManagerImpl, List<? extends androidx.work.WorkRequest> work) {
        // Builds an unnamed chain with no parents and KEEP as its existing-work policy.
        this(workManagerImpl, null, ExistingWorkPolicy.KEEP, work, null);
    }

    public WorkContinuationImpl(WorkManagerCore workManagerImpl, String name, ExistingWorkPolicy existingWorkPolicy, List<? extends androidx.work.WorkRequest> work, List<WorkContinuationImpl> parents) {
        this.workManager = workManagerImpl;
        this.name = name;
        this.existingWorkPolicy = existingWorkPolicy;
        this.work = work;
        this.parents = parents;
        this.ids = new ArrayList(work.size());
        this.allIds = new ArrayList();
        if (parents != null) {
            Iterator iterator = parents.iterator();

            while (iterator.hasNext()) {
                // Each parent's allIds already includes its own ancestors. For parents with allIds
                // [x] and [y, z] and one request with id w, allIds becomes [x, y, z, w].
                this.allIds.addAll(((WorkContinuationImpl) iterator.next()).allIds);
            }
        }

        for (int i = 0; i < work.size(); ++i) {
            String id = work.get(i).getStringId();
            this.ids.add(id);
            this.allIds.add(id);
        }

    }

    /**
     * Depth-first search where seenIds holds the ids of every continuation on the current path
     * from the original one up to start. The method returns true as soon as any of those ids
     * belongs to a direct parent: if start has id a and its parent also lists a, it returns true
     * at once. The ids added on entry are removed on the way back, so each branch is checked
     * against its own path.
     */
    public static boolean containsEnqueuedId(WorkContinuationImpl start, Set<String> seenIds) {
        seenIds.addAll(start.getIds());
        Set<String> parentIds = getParentIds(start);

        for (String seenId : seenIds) {
            if (parentIds.contains(seenId)) {
                return true;
            }
        }
        List<WorkContinuationImpl> par = start.getParents();
        if (par != null && !par.isEmpty()) {

            for (Iterator iterator = par.iterator(); iterator.hasNext(); ) {
                WorkContinuationImpl parent = (WorkContinuationImpl) iterator.next();
                if (containsEnqueuedId(parent, seenIds)) {
                    return true;
                }
            }
        }
        seenIds.removeAll(start.getIds());
        return false;
    }

    public static Set<String> getParentIds(WorkContinuationImpl continuation) {
        Set<String> parentIds = new HashSet();
        List<WorkContinuationImpl> parentCont = continuation.getParents();
        if (parentCont != null && !parentCont.isEmpty()) {

            WorkContinuationImpl parentCon;
            // The loop body is empty, and the update clause adds the ids of the parent just
            // fetched.
            for (Iterator iterator = parentCont.iterator(); iterator.hasNext(); parentIds.addAll(parentCon.getIds())) {
                parentCon = (WorkContinuationImpl) iterator.next();
            }
        }

        return parentIds;
    }

    public EnqueueOperation enqueue() {
        // enqueue never sets the flag itself; only markEnqueued does. Once the flag is true, later
        // calls log the ids and return the stored operation.
        if (!this.enqueued) {
            EnqueueTask enqueueRunnable = new EnqueueTask(this);
            this.workManager.getTaskExecutor().executeInBackground(enqueueRunnable);
            this.enqueueResult = enqueueRunnable.getOperation();
        } else {
            WorkLog.get().warning(TAG, String.format("Already enqueued work ids (%s)", TextUtils.join(", ", this.ids)));
        }
        return this.enqueueResult;
    }

    public ExistingWorkPolicy getExistingWorkPolicy() {
        return this.existingWorkPolicy;
    }

    public List<String> getIds() {
        return this.ids;
    }

    public String getName() {
        return this.name;
    }

    public List<WorkContinuationImpl> getParents() {
        return this.parents;
    }

    public List<? extends androidx.work.WorkRequest> getWork() {
        return this.work;
    }

    public WorkManagerCore getWorkManager() {
        return this.workManager;
    }

    public boolean hasCycles() {
        return containsEnqueuedId(this, new HashSet());
    }

    public boolean isEnqueued() {
        return this.enqueued;
    }

    public void markEnqueued() {
        this.enqueued = true;
    }
}
