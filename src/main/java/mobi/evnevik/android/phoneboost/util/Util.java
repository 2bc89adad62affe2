/*
 * Gathers device figures through ActivityManager, the default SharedPreferences and files under
 * /proc: free and total memory in MB, memory use percent, running process count and CPU rates. The
 * V-numbered methods store or return single values. V1 is a launch counter kept in preferences;
 * V2, V4, V5 and V8 hold values in fields of this instance, while V6 and V9 are computed on each
 * call. Total memory is read from /proc/meminfo once and cached under totalMem.
 */
package mobi.evnevik.android.phoneboost.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

/**
 * 工具类，主要处理起动点的变化 以及信息获取
 */
public class Util {

	Context context;
	SharedPreferences preferences;
	ActivityManager am ;
	private String appId= "3901";
	
	public Util(Context c) {
	    am = (ActivityManager)c.getSystemService(Context.ACTIVITY_SERVICE);
		context=c;
		preferences=PreferenceManager.getDefaultSharedPreferences(c);


	}

	public int getMemory() {
		ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo(); 
		am.getMemoryInfo(outInfo);
		// availMem is in bytes; two integer divisions give whole megabytes, e.g. 1610612736 gives
		// 1536.
		return (int)(outInfo.availMem/1024/1024); //取整数
	}
	
	/**
     * 获取内存使用百分比，不进位
     */
    public int getMemoryPercent() {
    	float percent ;
    	ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo(); 
		am.getMemoryInfo(outInfo);
		// Free MB is truncated before the float division; with 1536 free of 2048 total this is 100
		// - 75 = 25.
		percent = 100-(outInfo.availMem/1024/1024/this.getMemoryTotal() *100);
    	
        return (int)percent ;
    }
	
    public float getMemoryTotal() {
		float totalMemory = preferences.getFloat("totalMem", 0); //已缓存的总内存
		try {
			if (totalMemory == 0) {
				String memInfoPath = "/proc/meminfo";// 系统内存信息文件 
				String firstLine=null; 
				FileReader fileReader = new FileReader(memInfoPath);           
				BufferedReader reader = new BufferedReader(fileReader, 8192); 
				try {                
					firstLine = reader.readLine();// 读取meminfo第一行，系统总内存大小                
				} catch (IOException e) {                
					e.printStackTrace();            
				} 
				// The first meminfo line holds the total in kB as its second token, e.g. 2048000
				// gives 2000 MB after integer division.
				totalMemory = Integer.parseInt(firstLine.split("\\s+")[1])/1024;
				preferences.edit().putFloat("totalMem", totalMemory).commit();
				reader.close(); 
			}         
		} catch (IOException e) {} 
		// The 1025 fallback is not written to preferences, so a later call tries the file again.
		if ( totalMemory == 0 ) totalMemory =1025 ;
		return  totalMemory;
	}
	
	/**
	 * 获取当前进程数量
	 * @return
	 */
	public String getProcess(){
		List<ActivityManager.RunningAppProcessInfo> runningTasks = am.getRunningAppProcesses();
		return runningTasks.size()+"";
	}


	/**
	 * 获得ProcessCpu的使用率
	 * @return
	 */
	public float getProcessCpuRate(){  
		  
		   float totalCpuTime1 = getTotalCpuTime();//初始总的cpu时间，包括user,system,nice,idle  

		   float processCpuTime1 = getAppCpuTime();//初始的cpu时间
		   try {  
		    // The caller's thread is blocked for about 360 ms between the two samples.
		    Thread.sleep(360);  
		   } catch (Exception e) {  
		    e.printStackTrace();  
		   }  
		  
		   float totalCpuTime2 = getTotalCpuTime();//360ms之后的总的cpu时间  

		   float processCpuTime2 = getAppCpuTime();//360ms之后的cpu时间   
		  
		   // With a counter delta of 30 out of 36, 100*30/36 = 83.3. That becomes 83, then 830 on
		   // return. Equal totals give NaN, which ends as 0. A positive delta over zero gives
		   // Infinity, which is clamped to 100.
		   float cpuRate=100*(processCpuTime2 - processCpuTime1)  
				   /(totalCpuTime2 - totalCpuTime1);  
		   if (cpuRate>100) {
			  cpuRate=100;
		   }
		   Log.e("----getProcessCpuRate", ""+SystemClock.elapsedRealtime());
		 return   (int)(cpuRate)*10;  

	   }  

	// 读取本进程/proc/self/stat中的第14、15列
	public static long getAppCpuTime() {
	    String[] cpuInfos = null;  
	    try {  
	        BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/self/stat")), 1000);  
	        String load = reader.readLine();//从/proc/self/stat中获取读取第一行  
	        Log.e("--------getTotalCpuTime", load);
	        reader.close();  
	        // Indexes 13 and 14 are this process's user and system time.
	        cpuInfos = load.split(" ");  
	    } catch (IOException ex) {  
	        ex.printStackTrace();  
	        return 0;
	    }  

	  
	    long totalCpu = Long.parseLong(cpuInfos[13]) + Long.parseLong(cpuInfos[14]);  
	  
	    return totalCpu;  
	 } 
	
	// 获得cpu总时间
	public static long getTotalCpuTime() { // 获取系统总CPU使用时间  
	    String[] cpuInfos = null;  
	    try {  
	        BufferedReader reader = new BufferedReader(new InputStreamReader(  
	                new FileInputStream("/proc/stat")), 1000);  
	        String load = reader.readLine();
	        Log.e("--------getTotalCpuTime", load);
	        reader.close();  

	        // The /proc/stat cpu line has two spaces after its label, so splitting on one space
	        // leaves an empty entry at index 1 and the counters start at index 2; indexes 2 to 8
	        // are user, nice, system, idle, iowait, irq and softirq.
	        cpuInfos = load.split(" ");  
	    } catch (IOException ex) {  
	        ex.printStackTrace();  
	        return 0;
	    }  
	  
	   long totalCpu = Long.parseLong(cpuInfos[2])  
	   + Long.parseLong(cpuInfos[3]) + Long.parseLong(cpuInfos[4])  
	   + Long.parseLong(cpuInfos[6]) + Long.parseLong(cpuInfos[5])  
	   + Long.parseLong(cpuInfos[7]) + Long.parseLong(cpuInfos[8]); //累加是为获取cpu总时间 
	  
	    return totalCpu;  
	 }  
	
	public void setV1(){
		int totalLaunchCount= preferences.getInt("V1", 0);
		// Each call adds one to the stored count and commits it at once, so the count survives
		// restarts.
		totalLaunchCount++ ;
		preferences.edit().putInt("V1", totalLaunchCount).commit();
	}
	
	public String getV1(){
		int totalLaunchCount= preferences.getInt("V1", 0);
		return totalLaunchCount+"";
	}
	
	public void setV2(int pro){
		processCount = pro ;
	}
	 private int processCount ;
	 private long startTime ;
	 private int processShowTime ;
	public String getV2(){
		return processCount+"";
	}

	/**
	 * 设置从开始扫描至扫描结束所用时间（毫秒） 之中所排除的TOP 耗时和进程展示延迟时间
	 * 使得扫描时间结果更为精准
	 * @param processShowTime 进程展示延迟时间（毫秒）
	 */
	public void setV4(int processShowTime){
		this.processShowTime = processShowTime ;
		startTime =  SystemClock.elapsedRealtime();
	}
	public String getV4(long topTimeNum){
		// startTime is overwritten with the result, so setV4 must run again before each getV4;
		// e.g. setV4(500) at 10000 and getV4(300) at 12000 give 2000 - 500 - 300 = 1200.
		startTime =  SystemClock.elapsedRealtime() - startTime - processShowTime -topTimeNum;
		return startTime+"";
	}
	
	private int sampleCount ;
	public void setV5(int sampleCount){
		this.sampleCount = sampleCount ;
	}
	public String getV5(){
		return sampleCount+"";
	}
	
	public String getV6() {
		return ""+(int)this.getMemoryTotal() ;
	}
	
	private String cpuUsage ;
	public void setV8(String cpusage){
		this.cpuUsage = cpusage ;
	}
	/**
	 * Returns null until setV8 has been called.
	 */
	public String getV8(){
		return cpuUsage ;
	}
	
	public String getV9() {
		// Dividing the scaled rate by 10 as a float gives e.g. 830 / 10 = 83.0, shown as 83.0%.
		return this.getProcessCpuRate()/10+"%" ;
	}
	public String getV20(){
		return  appId ;
	}
}
