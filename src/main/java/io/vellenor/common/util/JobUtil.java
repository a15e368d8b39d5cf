/*
 * Holds a fixed two-level occupation catalogue: 28 industry labels and a parallel array of
 * job-title lists, matched by index so that jobs[i] holds the titles offered under industry[i].
 * Callers get both through the getters on one instance and pair them by position, for example
 * industry[2] with its 12-title row jobs[2]. Every instance builds its own arrays, and no method
 * changes them after construction.
 */
package io.vellenor.common.util;

public class JobUtil {

    /**
     * Order matters: each position must line up with the row at the same position in jobs, so
     * adding, removing or reordering an industry means doing the same in jobs.
     */
    private String[] industry = {"销售", "客户服务", "计算机/互联网", "通信/电子", "生产/制造", "物流/仓储", "商贸/采购", "人事/行政", "高级管理", "广告/市场", "传媒/艺术", "生物/制药", "医疗/护理", "金融/银行/保险", "建筑/房地产", "咨询/顾问", "法律", "财会/审计", "教育/科研", "服务业", "交通运输", "政府机构", "军人", "农林牧渔", "自由职业", "在校学生", "待业", "其他职业"};
    /**
     * Declared without values; each field gets its array only as a side effect of the assignments
     * inside the jobs initializer, so these fields and the matching jobs rows are the same array
     * objects.
     */
    String[]  salesJobs , // 销售
          customerServiceJobs, // 客户服务
          internetJobs, // 计算机/互联网
          telecomJobs, // 通信/电子
          manufacturingJobs, // 生产/制造
          logisticsJobs, // 物流/仓储
          businessJobs, // 商贸/采购
          hrJobs, // 人事/行政
          executiveJobs, // 高级管理
          advertisingJobs, // 广告/市场
          mediaJobs, // 传媒/艺术
          biologyJobs, // 生物/制药
          medicalJobs, // 医疗/护理
          financeJobs, // 金融/银行/保险
          constructionJobs, // 建筑/房地产
          consultingJobs, // 咨询/顾问
          legalJobs, // 法律
          accountingJobs, // 财会/审计
          educationJobs, // 教育/科研
          serviceJobs, // 服务业
          transportJobs, // 交通运输
          publicServiceJobs, // 政府机构
          militaryJobs, // 军人
          agricultureJobs, // 农林牧渔
          freelanceJobs, // 自由职业
          studentJobs, // 在校学生
          unemployedJobs, // 待业
          otherJobs; // 其他职业

    /**
     * Each row is an assignment expression, so it both sets the named field and yields the array
     * stored in that row. Most rows end with a catch-all entry, while the last six rows hold a
     * single entry that repeats their industry label.
     */
    String[][] jobs = {
            salesJobs = new String[]{"销售总监", "销售经理", "销售主管", "销售专员", "渠道/分销管理", "渠道/分销专员", "经销商", "客户经理", "客户代表", "其他"},
            customerServiceJobs = new String[]{"客服经理","客服主管","客服专员","客服协调","客服技术支持","其他"},
            internetJobs = new String[]{"总监","项目经理","IT工程师","运维工程师","测试工程师","运营","UI设计师","编辑","产品经理","商务","公关","其他"},
            telecomJobs = new String[]{"通信技术","电子技术","其他"},
            manufacturingJobs = new String[]{"工厂经理","工程师","项目主管","营运经理","营运主管","车间主任","物料管理","生产领班","操作工人","安全管理","其他"},
            logisticsJobs = new String[]{"物流经理","物流主管","物流专员","仓库经理","仓库管理员","货运代理","集装箱业务","海关事务管理","报单员","快递员","其他"},
            businessJobs = new String[]{"商务经理","商务专员","采购经理","采购专员","外贸经理","外贸专员","业务跟单","报关员","其他"},
            hrJobs = new String[]{"人事总监","人事经理","人事主管","人事专员","招聘经理","招聘专员","培训经理","培训专员","秘书","文员","后勤","其他"},
            executiveJobs = new String[]{"总经理","副总经理","合伙人","总监","经理","总裁助理","其他"},
            advertisingJobs = new String[]{"广告客户经理","广告客户专员","广告设计经理","广告设计专员","广告策划","市场营销经理","市场营销专员","市场策划","市场调研与分析","市场拓展","公关经理","公关专员","媒介经理","媒介专员","品牌经理","品牌专员","其他"},
            mediaJobs = new String[]{"主编","编辑","作家","撰稿人","文案策划","出版发行","导演","记者","主持人","演员","模特","经纪人","摄影师","影视后期制作","设计师","画家","音乐家","舞蹈","其他"},
            biologyJobs = new String[]{"生物工程","药品生产","临床研究","医疗器械","医药代表","化工工程师","其他"},
            medicalJobs = new String[]{"医疗管理","医生","心理医生","药剂师","护士","兽医","其他"},
            financeJobs = new String[]{"投资","保险","金融","银行","证券","其他"},
            constructionJobs = new String[]{"建筑师","工程师","规划师","景观设计","房地产策划","房地产交易","物业管理","其他"},
            consultingJobs = new String[]{"专业顾问","咨询经理","咨询师","培训师","其他"},
            legalJobs = new String[]{"律师","律师助理","法务经理","法务专员","知识产权专员","其他"},
            accountingJobs = new String[]{"财务总监","财务经理","财务主管","会计","注册会计师","审计师","税务经理","税务专员","成本经理","其他"},
            educationJobs = new String[]{"教授","讲师/助教","中学教师","小学教师","幼师","教务管理人员","职业技术教师","培训师","科研管理人员","科研人员","其他"},
            serviceJobs = new String[]{"餐饮管理","厨师","餐厅服务员","酒店管理","大堂经理","酒店服务员","导游","美容师","健身教练","商场经理","零售店店长","店员","保安经理","保安人员","家政服务","其他"},
            transportJobs = new String[]{"飞行员","空乘人员","地勤人员","列车司机","乘务员","船长","船员","司机","其他"},
            publicServiceJobs = new String[]{"公务员","警察","其他"},
            militaryJobs = new String[]{"军人"},
            agricultureJobs = new String[]{"农林牧渔"},
            freelanceJobs = new String[]{"自由职业"},
            studentJobs = new String[]{"在校学生"},
            unemployedJobs = new String[]{"待业"},
            otherJobs = new String[]{"其他职业"}};

    public String[] getIndustry() {
        // Returns the field itself rather than a copy, so any change a caller makes to it is seen
        // by this instance.
        return industry;
    }
    public String[][] getJobs() {
        // The same holds for the outer array and its rows: writing into a row also changes the
        // named field that shares it.
        return jobs;
    }


}
