/*
 * Collects the success flag, code, message and value set of a Result, and build copies them into
 * an immutable ResultImpl. Use create to get a builder with defaults, set the fields, then call
 * build; values left null get a fresh set from SparseArrayWrapper.
 */
package unnamed;

import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;

public final class ResultBuilder {
	public boolean success;
	public String message;
	public ValueSet values;
	public int code;

	public static final class ResultImpl implements Result {
		public final boolean success;
		public final int code;
		public final String message;
		public final ValueSet values;

		public ResultImpl(boolean z, int i, String str, ValueSet valueSet) {
			success = z;
			code = i;
			message = str;
			values = valueSet;
		}

		@Override
		public final int code() {
			return code;
		}

		@Override
		public final boolean isSuccess() {
			return success;
		}

		@Override
		public final String message() {
			return message;
		}

		@Override
		public final ValueSet values() {
			return values;
		}
	}

	public ResultBuilder() {}
	/**
	 * Starts from a failure: success is false, code is -1, and message and values are null, so
	 * building an untouched builder yields a failed result.
	 */
	public static final ResultBuilder create(){
		ResultBuilder builder = new ResultBuilder();
		builder.success=false;
		builder.code=-1;
		builder.message=null;
		builder.values=null;
		return builder;
	}
	/**
	 * Null values are replaced by SparseArrayWrapper.create().build(). Later builder changes do not
	 * affect a result already built.
	 */
	public final ResultImpl build() {
		ValueSet valueSet = this.values;
		if(valueSet == null){
			valueSet = SparseArrayWrapper.create().build();
		}
		ResultImpl resultImpl = new ResultImpl(this.success, this.code, this.message, valueSet);
		return resultImpl;
	}
}
