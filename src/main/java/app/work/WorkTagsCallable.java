/*
 * Reads from the Processor's WorkDatabase for one work spec id: the work tag DAO's a result is
 * appended to a caller-owned list, then the work spec DAO's i result is returned.
 */
package app.work;

import androidx.work.impl.Processor;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpecDao_Impl;
import androidx.work.impl.model.WorkTagDao_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class WorkTagsCallable implements Callable {
    public final Processor processor;
    public final ArrayList workTags;
    public final String workSpecId;

    public WorkTagsCallable(Processor processor, ArrayList arrayList, String str) {
        this.processor = processor;
        this.workTags = arrayList;
        this.workSpecId = str;
    }

    @Override
    public final Object call() {
        Processor processor = this.processor;
        ArrayList arrayList = this.workTags;
        String str = this.workSpecId;
        WorkDatabase workDatabase = processor.f;
        WorkTagDao_Impl workTagDaoImpl = (WorkTagDao_Impl) workDatabase.v();
        ArrayList tags = workTagDaoImpl.a(str);
        // The caller's list is added to, not replaced, so the caller sees the tags after call
        // returns. Existing entries stay and duplicates are kept.
        arrayList.addAll(tags);
        return ((WorkSpecDao_Impl) workDatabase.u()).i(str);
    }
}
