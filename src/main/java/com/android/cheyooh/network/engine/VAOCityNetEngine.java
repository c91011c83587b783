/*
 * Fetches the list of cities where VAO can be handled, by GET through BaseTimestampNetEngine. The
 * result data and the CacheStrategy are both built from the same command string.
 */
package com.android.cheyooh.network.engine;

import android.content.Context;

import com.android.cheyooh.network.engine.NetCacheStrategy.CacheStrategy;
import com.android.cheyooh.network.resultdata.VAOCityResultData;

/**
 * 可办理VAO城市列表 接口
 */
public class VAOCityNetEngine extends BaseTimestampNetEngine {

  public static final String CMD = "vao_query_v3";

  public VAOCityNetEngine(Context context) {
    super();

    mHttpMethod = 0;
    // The command is read once so that the result data and the cache strategy get the same value.
    final String cmd = getCommand();
    mResultData = new VAOCityResultData(context, cmd);
    setCacheStrategy(new CacheStrategy(cmd));
  }

  @Override
  protected String getCommand() {
    return CMD;
  }

}
