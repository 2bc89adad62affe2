/*
 * Runs an external command in a working directory and collects its combined output as text.
 */
package mobi.evnevik.android.phoneboost.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 执行命令行
 */
public class CMDExecute {

	/**
	 * Runs the command in workdir and returns what it printed, its errors included.
	 */
	public synchronized String run(String[] args, String workdir) throws IOException {
		// Merging stderr into stdout lets one reader drain both streams, so the process cannot
		// stall on an unread error pipe.
		Process process = new ProcessBuilder(args).directory(new File(workdir)).redirectErrorStream(true).start();
		StringBuilder result = new StringBuilder();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
			String line;
			// Returns when the output ends, with a newline after every line; the exit status is
			// never read.
			while ((line = reader.readLine()) != null) {
				result.append(line).append('\n');
			}
		}
		return result.toString();
	}
}
