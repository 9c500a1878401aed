// Stand-in for greenDAO's QueryBuilder under the ProGuard name the decompiled com.im.chat.ui code uses (not served under it): a greenDAO 3.2.2 QueryBuilder with the short names.
package org.a.a.e;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import java.util.List;

/** A DAO hands one out from {@code public f<T> queryBuilder() { return new f<>(this); }}. */
public class f<T> extends QueryBuilder<T> {
    public f(AbstractDao<T, ?> dao) {
        super(dao);
    }

    /** where(cond, more). */
    public f<T> a(WhereCondition cond, WhereCondition... more) {
        where(cond, more);
        return this;
    }

    /** list(). */
    public List<T> b() {
        return list();
    }
}
