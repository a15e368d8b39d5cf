CREATE TABLE IF NOT EXISTS [T_User_Record] (
 [ID] INTEGER PRIMARY KEY AUTOINCREMENT,
 [Message_ID] TEXT,
 [Message_Type] INTEGER,
 [Message_Time] INTEGER,
 [Message_Content] TEXT,
 [Message_Status] INTEGER,
 [Target_Nickname] TEXT,
 [Target_Account] TEXT,
 [Source_Type] INTEGER,
 [Gift_Info] TEXT
);
CREATE TABLE IF NOT EXISTS [T_User_List] (
 [ID] INTEGER PRIMARY KEY AUTOINCREMENT,
 [Account] TEXT,
 [Nickname] TEXT,
 [Message_Time] INTEGER,
 [Message_Content] TEXT,
 [Sex] INTEGER,
 [Pic_Head_Low] TEXT,
 [Age] INTEGER,
 [Auth_State] INTEGER,
 [User_Type] INTEGER,
 [Read_State] INTEGER
);