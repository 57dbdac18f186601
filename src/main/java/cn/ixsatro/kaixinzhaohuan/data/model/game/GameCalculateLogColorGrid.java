/*
 * Game progress record: pixel totals, the newly gained count, the current stage, and restart and
 * collect times.
 */
package cn.ixsatro.kaixinzhaohuan.data.model.game;

import com.custom.bean.BaseModel;

/**
 * 游戏记录数据对象
 */
public class GameCalculateLogColorGrid extends BaseModel {
    public int id; //主键
    public int accountId;
    public int totalProductNum; //获取象素总数量
    public int productNum;//新获取象素数量
    public int currentSort; //当前小游戏进度序号
    public String restartTime;//再来一次时间
    public String collectTime; //收集时间

}
