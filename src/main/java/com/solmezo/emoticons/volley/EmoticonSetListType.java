package com.solmezo.emoticons.volley;

import com.solmezo.emoticons.mode.EmoticonSet;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 表情集列表返回的类型，与服务器端对应
 */
class EmoticonSetListType extends TypeToken<List<EmoticonSet>> {}
