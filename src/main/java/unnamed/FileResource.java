/*
 * Wraps a File as a Glide Resource. It returns the same object on every get and holds nothing to
 * release.
 */
package unnamed;

import java.io.File;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

public final class FileResource implements Resource {
	public final Object file;

	public FileResource(File file){
		Preconditions.checkNotNull(file,"Argument must not be null");
		this.file=file;
	}

	@Override
	public final Class<File> getResourceClass() {
		return (Class<File>) this.file.getClass();
	}

	@Override
	public final Object get() {
		return this.file;
	}

	@Override
	public final int getSize() {
		// The size is a fixed count of 1, whatever the file's length on disk.
		return 1;
	}

	@Override
	public final void recycle() {
	}
}
