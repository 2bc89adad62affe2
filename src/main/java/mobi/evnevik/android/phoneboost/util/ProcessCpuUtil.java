/*
 * Reads overall CPU use by running top once and parsing its summary line. getCpu calls initPMUtil,
 * which runs top, stores how long it took in topTime, and keeps the first line holding both User
 * and System, split on spaces. getCpu then adds columns 1 and 3 and caps the sum at 100.
 */
package mobi.evnevik.android.phoneboost.util;

import android.os.SystemClock;

import java.io.IOException;

public class ProcessCpuUtil {
    
	private String[] columns ;
	private long topTime ;
	
	/**
	 * 获取cpu利用率,单位为百分比
	 */
	public String getCpu() {
		int cpuUsed = 0;
		initPMUtil();
		try {
			// For a line such as User 12%, System 5%, IOW 0% the columns give 12 and 5, so the
			// result is 17%; with no matching line the split yields one empty column, and parse
			// errors are swallowed, so both cases end as 0%.
			if (columns.length > 3) {
				String user = columns[1].replace("%,", "");
				String system = columns[3].replace("%,", "");

				cpuUsed = Integer.parseInt(user);
				cpuUsed += Integer.parseInt(system);
			}
		} catch (Exception e) {
		}
		if (cpuUsed>100) {
			cpuUsed = 100 ;
		}
		String cpu = cpuUsed + "%";

		return cpu;
	}
	
	/**
	 * 获取CPU 使用情况信息
	 */
	private String getProcessRunningInfo() {

		String result = "";
		CMDExecute cmdexe = new CMDExecute();
		try {
			String[] args = { "/system/bin/top", "-n", "1" };
			// The time spent running top is kept so callers can read it through getTopTime.
			long time = SystemClock.elapsedRealtime();
			result = cmdexe.run(args, "/system/bin/");
			topTime = SystemClock.elapsedRealtime()-time ;
		} catch (IOException ex) {
		}
		return result;
	}
	
	/**
	 * 解析CPU 使用情况信息
	 */
	private void parseProcessRunningInfo(String info) {

		columns = null;
		String _info = "";
		String[] lines = info.split("[\n]+");
		for (int i = 0; i < lines.length; i++) {
			if (lines[i].contains("User") && lines[i].contains("System")) {
				_info = lines[i];
				break;
			}
		}

		if (_info != null) {
			columns = _info.trim().split("[ ]+");
		}
	}
	
	/**
	 * 初始化CPU 使用情况信息
	 */
	public void initPMUtil() {
		String infos = getProcessRunningInfo();
		parseProcessRunningInfo(infos);
	}

	public long getTopTime() {
		return topTime ;
	}
}
