/*
 * A Callable that returns 2 when the source's ladi is non-null and reports valid, and 4 otherwise.
 */
package unnamed;

import com.qq.e.comm.pi.LADI;

import java.util.concurrent.Callable;

public final class ValidityCheckTask implements Callable {
    public final ResultSource source;

    // 构造方法，接受一个ResultSource对象并赋值给source成员变量
    public ValidityCheckTask(ResultSource source) {
        this.source = source;
    }

    // 实现Callable接口的call方法
    @Override
    public Object call() {
        // ladi is read once, so the null check and isValid act on the same object.
        LADI ladi = source.ladi;
        // 判断source的ladi是否存在并且有效
        if (ladi != null && ladi.isValid()) {
            // 如果ladi有效，则返回数字2
            return 2;
        } else {
            // 如果ladi不存在或无效，则返回数字4
            return 4;
        }
    }
}
