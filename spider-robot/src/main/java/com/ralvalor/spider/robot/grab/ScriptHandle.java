/*
 * Evaluates a column's script text in a fresh Nashorn engine after a debug log line; a script
 * error reaches the caller as ScriptException.
 */
package com.ralvalor.spider.robot.grab;

import com.ralvalor.spider.core.bean.GrabScript;

import javax.script.ScriptEngine;
import javax.script.ScriptException;

import org.openjdk.nashorn.api.scripting.NashornScriptEngineFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Runs a column's JavaScript grab script, which sees colSn and grabScript. */
public class ScriptHandle {
    private static Logger logger = LoggerFactory.getLogger(ScriptHandle.class);

    public static void handle(String colSn, GrabScript grabScript) throws ScriptException {
        logger.debug("执行抓取脚本:栏目【{}】，版本【{}】", colSn, grabScript.getVersion());
        // A new engine per call, so globals one script defines do not carry into the next.
        ScriptEngine engine = new NashornScriptEngineFactory().getScriptEngine();
        engine.put("colSn", colSn);
        engine.put("grabScript", grabScript);
        engine.eval(grabScript.getScript());
    }
}
