/*
 * Writes an object with Java serialization to a file named key, inside the app-private directory
 * that getDir(name) returns or creates. A file already there is overwritten. The stream is closed
 * even if writing fails.
 */
package hzst.android.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

/**
 * 序列化帮助类：把对象写进应用私有目录name下、以键命名的文件。
 */
public class SerializeHelper {

	private File dir;

	public SerializeHelper(Context context, String name) {
		this.dir = context.getDir(name, Context.MODE_PRIVATE);
	}

	/**
	 * 方法功能：序列化对象到文件
	 * @param obj 可序列化的对象
	 * @param key 文件名
	 */
	public void writeObj(Object obj, String key) throws IOException {
		// The key is used directly as the file name. writeObject throws NotSerializableException
		// for an object that is not Serializable.
		ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(dir, key)));
		try {
			out.writeObject(obj);
		} finally {
			out.close();
		}
	}
}
