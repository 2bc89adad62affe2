/*
 * Stand-in for the device's process and memory service, which Robolectric lacks in part
 * (a Robolectric shadow, registered in robolectric.properties for the tests and the start).
 * Device state is given as ShadowActivityManager takes it: processes with setProcesses,
 * free memory with setMemoryInfo, and each process's memory with setProcessMemory.
 */
package mobi.evnevik.android.stubs;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.os.Debug;
import android.os.Process;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@Implements(ActivityManager.class)
public class DeviceActivityManager extends ShadowActivityManager {

	/** Total PSS in kB by pid. */
	private static final Map<Integer, Integer> pssByPid = new HashMap<Integer, Integer>();

	/** The memory, in kB, of the process with this pid. */
	public void setProcessMemory(int pid, int totalPssKb) {
		pssByPid.put(pid, totalPssKb);
	}

	@Implementation
	protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
		Debug.MemoryInfo[] infos = new Debug.MemoryInfo[pids.length];
		for (int i = 0; i < pids.length; i++) {
			infos[i] = new Debug.MemoryInfo();
			// Unlike Android, which measures each process, this stub fills only otherPss, with the
			// kB given to setProcessMemory, or 0 for a pid that was never given one.
			infos[i].otherPss = pssByPid.getOrDefault(pids[i], 0);
		}
		return infos;
	}

	/** A new list each call, as the device gives; it always holds this app's own process. */
	@Implementation
	@Override
	protected List<RunningAppProcessInfo> getRunningAppProcesses() {
		List<RunningAppProcessInfo> processes = super.getRunningAppProcesses();
		if (processes == null) {
			RunningAppProcessInfo own = new RunningAppProcessInfo(RuntimeEnvironment.getApplication().getPackageName(),
					Process.myPid(), null);
			own.importance = RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
			return new ArrayList<RunningAppProcessInfo>(Arrays.asList(own));
		}
		return new ArrayList<RunningAppProcessInfo>(processes);
	}

	/** Takes the package's processes off the running list and gives their memory back. */
	@Implementation
	@Override
	protected void killBackgroundProcesses(String packageName) {
		super.killBackgroundProcesses(packageName);
		List<RunningAppProcessInfo> running = getRunningAppProcesses();
		ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
		getMemoryInfo(memory);
		for (Iterator<RunningAppProcessInfo> it = running.iterator(); it.hasNext();) {
			RunningAppProcessInfo process = it.next();
			if (packageName.equals(process.processName)
					|| (process.pkgList != null && Arrays.asList(process.pkgList).contains(packageName))) {
				it.remove();
				memory.availMem += pssByPid.getOrDefault(process.pid, 0) * 1024L;
			}
		}
		setProcesses(running);
		setMemoryInfo(memory);
	}

	@org.robolectric.annotation.Resetter
	public static void reset() {
		ShadowActivityManager.reset();
		pssByPid.clear();
	}
}
